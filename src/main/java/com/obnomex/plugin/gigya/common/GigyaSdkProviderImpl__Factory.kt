/*
 * Toothpick factory for GigyaSdkProviderImpl that resolves a dispatcher provider, the Application
 * and Config, and passes them in constructor order.
 */
package com.obnomex.plugin.gigya.common

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GigyaSdkProviderImpl__Factory : Factory<com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl> {
  public override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
    // Application is looked up like the other dependencies, so it must be bound in the root scope.
    val param2 = targetScope.getInstance(android.app.Application::class.java) as android.app.Application
    val param3 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as com.obnomex.component.config.domain.Config
    return com.obnomex.plugin.gigya.common.GigyaSdkProviderImpl(
      param1,
      param2,
      param3
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    // Moves resolution to the root scope. Together with the true singleton and scope flags below,
    // this lets Toothpick keep the single instance there rather than in a child scope.
    return scope.rootScope
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  public override fun hasScopeAnnotation(): Boolean {
    return true
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
