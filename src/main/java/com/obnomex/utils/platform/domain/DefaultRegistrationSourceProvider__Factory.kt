/*
 * Builds DefaultRegistrationSourceProvider for Toothpick: createInstance resolves the unnamed
 * Context binding from the scope that getTargetScope returns, which is the caller's scope, and
 * passes it to the constructor. All annotation flags return false, so no instance is cached.
 */
package com.obnomex.utils.platform.domain

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class DefaultRegistrationSourceProvider__Factory : Factory<com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider> {
  override fun createInstance(scope: Scope): com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider {
    val targetScope = getTargetScope(scope)
    // The provider reads its string resource when constructed, so this Context must already be
    // usable at injection time.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.utils.platform.domain.DefaultRegistrationSourceProvider(param1
    )
  }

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
