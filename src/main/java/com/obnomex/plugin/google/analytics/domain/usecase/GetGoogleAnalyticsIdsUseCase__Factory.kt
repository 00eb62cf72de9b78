/*
 * Builds GetGoogleAnalyticsIdsUseCase for Toothpick. createInstance resolves its three
 * dependencies from the requesting scope, which getTargetScope returns unchanged, and passes them
 * to the constructor. All annotation flags are false, so the use case is created unscoped and is
 * not kept as a singleton.
 */
package com.obnomex.plugin.google.analytics.domain.usecase

import toothpick.Factory
import toothpick.Scope

class GetGoogleAnalyticsIdsUseCase__Factory : Factory<com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase {
    val targetScope = getTargetScope(scope)
    // param1 to param3 are passed by position, so they must stay in the constructor's order: the
    // app instance id use case, then the session id use case, then the dispatcher provider.
    val param1 = targetScope.getInstance(com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase::class.java) as com.obnomex.plugin.google.analytics.domain.usecase.GetAppInstanceIdUseCase
    val param2 = targetScope.getInstance(com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase::class.java) as com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase
    val param3 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
    return com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase(param1, param2, param3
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
