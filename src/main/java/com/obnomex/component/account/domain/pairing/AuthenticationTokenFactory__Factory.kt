/*
 * Builds AuthenticationTokenFactory for Toothpick by taking its TimeRepository and
 * AuthenticationTokenConfig from the root scope. Because the singleton and scope flags are true
 * and the target is the root scope, every injection from any child scope shares one instance.
 */
package com.obnomex.component.account.domain.pairing

import toothpick.Factory
import toothpick.Scope

class AuthenticationTokenFactory__Factory : Factory<com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory> {
  override fun createInstance(scope: Scope): com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory {
    // Dependencies are resolved from the root scope, not the caller's scope, because the target
    // scope is computed before any getInstance call.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.component.time.api.TimeRepository::class.java)
    val param2 = targetScope.getInstance(token.AuthenticationTokenConfig::class.java)
    return com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true
}
