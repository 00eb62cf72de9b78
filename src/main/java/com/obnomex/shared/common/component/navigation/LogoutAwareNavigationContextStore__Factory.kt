/*
 * Builds LogoutAwareNavigationContextStore for Toothpick by resolving its four dependencies from
 * the given scope and passing them in constructor order. The constructor subscribes to user state,
 * so each createInstance call starts a new subscription. With every has* flag false, Toothpick
 * does not cache the result.
 */
package com.obnomex.shared.common.component.navigation

import toothpick.Factory
import toothpick.Scope

class LogoutAwareNavigationContextStore__Factory : Factory<com.obnomex.shared.common.component.navigation.LogoutAwareNavigationContextStore> {

  override fun createInstance(scope: Scope): com.obnomex.shared.common.component.navigation.LogoutAwareNavigationContextStore {
    // Resolved once so that all four lookups share the same scope. getTargetScope returns its
    // argument unchanged.
    val targetScope = getTargetScope(scope)
    val navigationContextStore = targetScope.getInstance(com.obnomex.component.navigation.data.NavigationContextStore::class.java) as com.obnomex.component.navigation.data.NavigationContextStore
    val userSupplier = targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java) as com.obnomex.utils.user.store.UserSupplier
    // Context is looked up by its own class, so the scope must bind android.content.Context
    // itself, not a subclass key.
    val context = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    val navigationRequestLauncher = targetScope.getInstance(com.obnomex.component.navigation.presentation.NavigationRequestLauncher::class.java) as com.obnomex.component.navigation.presentation.NavigationRequestLauncher
    return com.obnomex.shared.common.component.navigation.LogoutAwareNavigationContextStore(navigationContextStore, userSupplier, context, navigationRequestLauncher)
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
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
