/*
 * Creates UserStateUpdateReporterImpl for Toothpick, fetching UserSessionState, AccountTracker and
 * DispatcherProvider from the requested scope in constructor order. All annotation queries return
 * false, so no scope, singleton or releasable handling applies to this binding.
 */
package com.obnomex.shared.common.user

import analytics.account.AccountTracker
import app.user.state.UserSessionState
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

// Factory for UserStateUpdateReporterImpl
class UserStateUpdateReporterImpl__Factory : Factory<UserStateUpdateReporterImpl> {

  override fun createInstance(scope: Scope): UserStateUpdateReporterImpl {
    val target = getTargetScope(scope)
    // The three lookups run in the scope getTargetScope returns, which here is the caller's own
    // scope, so bindings must be reachable from it.
    return UserStateUpdateReporterImpl(target.getInstance(UserSessionState::class.java) as UserSessionState, target.getInstance(AccountTracker::class.java) as AccountTracker, target.getInstance(DispatcherProvider::class.java) as DispatcherProvider)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
