/*
 * Builds UpdateNavigationContextUseCase for Toothpick: createInstance resolves its four
 * dependencies from the requesting scope and passes them positionally, while the flag methods
 * report no scope, singleton or releasable annotation, so each request yields a new, uncached
 * instance.
 */
package com.obnomex.feature.profile.domain.navigation.usecase

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class UpdateNavigationContextUseCase__Factory : Factory<UpdateNavigationContextUseCase> {
  override fun createInstance(scope: Scope): UpdateNavigationContextUseCase {
    // All four lookups go through the scope getTargetScope returns, which here is the caller's own
    // scope.
    val targetScope = getTargetScope(scope)
    val param0: GetLayoutUseCase
    param0 = targetScope.getInstance(GetLayoutUseCase::class.java) as GetLayoutUseCase
    val param1: ProfileStoreSupplier
    param1 = targetScope.getInstance(ProfileStoreSupplier::class.java) as ProfileStoreSupplier
    val param2: NavigationContextConsumer
    param2 = targetScope.getInstance(NavigationContextConsumer::class.java) as NavigationContextConsumer
    val param3: DispatcherProvider
    param3 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    // Argument order must match the constructor: layout, profile store, navigation consumer,
    // dispatcher.
    return UpdateNavigationContextUseCase(
          param0,
          param1,
          param2,
          param3
        )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
