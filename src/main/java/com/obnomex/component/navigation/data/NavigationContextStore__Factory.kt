/*
 * Toothpick factory for NavigationContextStore. It resolves the three constructor dependencies
 * from the scope it is given, casts each to its declared type and passes them in.
 */
package com.obnomex.component.navigation.data

import app.account.CurrentProfileSource
import com.obnomex.utils.coroutines.DispatcherProvider
import app.network.ConnectivityChecker
import toothpick.Factory
import toothpick.Scope

class NavigationContextStore__Factory : Factory<com.obnomex.component.navigation.data.NavigationContextStore> {
  override fun createInstance(scope: Scope): com.obnomex.component.navigation.data.NavigationContextStore {
    val dispatcherProvider: DispatcherProvider
    val currentProfileRepository: CurrentProfileSource
    val connectivityChecker: ConnectivityChecker
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the scope
    // the caller passed.
    val parentScope = getTargetScope(scope)
    dispatcherProvider = parentScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    currentProfileRepository = parentScope.getInstance(CurrentProfileSource::class.java) as CurrentProfileSource
    connectivityChecker = parentScope.getInstance(ConnectivityChecker::class.java) as ConnectivityChecker
    // Arguments must stay in the store's constructor order: dispatcher provider, current profile
    // source, connectivity checker.
    return com.obnomex.component.navigation.data.NavigationContextStore(dispatcherProvider, currentProfileRepository, connectivityChecker)
  }
  /**
   * No scope, singleton or releasable annotation is reported, so Toothpick treats the store as
   * unscoped.
   */
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = false
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  override fun hasReleasableAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
