/*
 * Toothpick factory that builds a new TvTargetFilter from the UserSessionState found in the scope
 * it is given.
 */
package com.obnomex.component.layout.presentation.tv.inject

import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

class TvTargetFilter__Factory : Factory<com.obnomex.component.layout.presentation.tv.inject.TvTargetFilter> {
  override fun createInstance(scope: Scope): com.obnomex.component.layout.presentation.tv.inject.TvTargetFilter {
    val user: UserSessionState
    val parentScope = getTargetScope(scope)
    user = parentScope.getInstance(UserSessionState::class.java) as UserSessionState
    return com.obnomex.component.layout.presentation.tv.inject.TvTargetFilter(user)
  }
  /**
   * All annotation flags are false, so Toothpick sees the filter as unscoped, not a singleton and
   * not releasable. getTargetScope keeps the caller's scope.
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
