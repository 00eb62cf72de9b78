/*
 * Builds the single shared GetFormattedApplicationVersionUseCase for Toothpick. createInstance
 * resolves the Context by class and looks up four values by type and qualifier name, then passes
 * all five to the constructor in the order it declares them. The scope and singleton flags are
 * true, and getTargetScope moves to the root scope, so one instance is created there and reused.
 */
package com.obnomex.utils.platform.domain.usecase

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class GetFormattedApplicationVersionUseCase__Factory : Factory<com.obnomex.utils.platform.domain.usecase.GetFormattedApplicationVersionUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.utils.platform.domain.usecase.GetFormattedApplicationVersionUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    // Qualified values are looked up by the annotation's fully qualified name, so renaming or
    // moving a qualifier means changing these strings too.
    val param2 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName") as String
    // In Kotlin, Long::class.java is the primitive long class, and the lookup key uses that class.
    val param3 = targetScope.getInstance(Long::class.java, "com.obnomex.utils.platform.inject.VersionCode") as Long
    val param4 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.BedrockVersionName") as String
    val param5 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.BuildVersionDetails") as String
    return com.obnomex.utils.platform.domain.usecase.GetFormattedApplicationVersionUseCase(param1
    , param2
    , param3
    , param4
    , param5
    )
  }

  /**
   * With the singleton flags, this keeps one instance in the root scope, and its dependencies also
   * come from there.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
