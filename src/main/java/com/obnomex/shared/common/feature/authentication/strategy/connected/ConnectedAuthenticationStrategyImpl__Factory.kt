/*
 * Lets Toothpick build ConnectedAuthenticationStrategyImpl. createInstance resolves a
 * UserSessionState from the target scope and hands it to the constructor. Every annotation query
 * returns false, so the factory reports no scope, singleton or releasable annotation.
 */
package com.obnomex.shared.common.feature.authentication.strategy.connected

import app.user.state.UserSessionState
import toothpick.Factory
import toothpick.Scope

@Suppress("unused", "UNCHECKED_CAST")
class ConnectedAuthenticationStrategyImpl__Factory : Factory<ConnectedAuthenticationStrategyImpl> {

  override fun createInstance(scope: Scope): ConnectedAuthenticationStrategyImpl {
    // The target scope is the caller's scope unchanged, so the dependency is looked up where the
    // request was made.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance<UserSessionState>(UserSessionState::class.java)
    return ConnectedAuthenticationStrategyImpl(param1)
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
