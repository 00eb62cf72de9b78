/*
 * Builds UserAgentInterceptor for Toothpick: createInstance resolves a UserAgentProvider by class
 * from the target scope and passes it to the constructor. Because every annotation flag returns
 * false, no instance is cached or tied to a scope.
 */
package com.obnomex.utils.network.useragent

import agent.UserAgentProvider

import toothpick.Factory
import toothpick.Scope

class UserAgentInterceptor__Factory : Factory<com.obnomex.utils.network.useragent.UserAgentInterceptor> {
  override fun createInstance(scope: Scope): com.obnomex.utils.network.useragent.UserAgentInterceptor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UserAgentProvider::class.java) as UserAgentProvider
    return com.obnomex.utils.network.useragent.UserAgentInterceptor(param1
    )
  }

  /**
   * The caller's own scope is used, so the provider binding must be reachable from it or its
   * parents.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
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

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
