/*
 * Builds GetAppInstanceIdUseCase for Toothpick. createInstance asks the scope from getTargetScope
 * for a Context and passes it to the constructor; getTargetScope returns the requesting scope
 * unchanged. All five annotation flags return false, so the use case is neither bound to a scope
 * nor kept as a singleton.
 */
package com.obnomex.plugin.google.analytics.domain.usecase

import toothpick.Factory
import toothpick.Scope

class GetAppInstanceIdUseCase__Factory : Factory<com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase(param1
    )
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
