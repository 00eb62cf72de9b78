/*
 * Toothpick factory for IsDownloadToGoEnabledUseCase. It resolves both constructor dependencies
 * from the target scope and passes them to the constructor in declaration order. The target scope
 * is the scope passed in, and the factory has no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.offline.domain.usecase

import app.profile.NavigationStoreReader as NavigationStoreSupplier
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import toothpick.Factory
import toothpick.Scope

class IsDownloadToGoEnabledUseCase__Factory : Factory<IsDownloadToGoEnabledUseCase> {
  override fun createInstance(scope: Scope): IsDownloadToGoEnabledUseCase {
    // The target scope is fetched once and used for both lookups, so both dependencies come from
    // the same scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(NavigationStoreSupplier::class.java) as NavigationStoreSupplier
    val param2 = targetScope.getInstance(FindNavigationEntryUseCase::class.java) as FindNavigationEntryUseCase
    // The arguments must stay in this order: the navigation store reader first, then the
    // find-navigation-entry use case, to match the constructor's parameter order.
    return IsDownloadToGoEnabledUseCase(param1, param2) 
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
