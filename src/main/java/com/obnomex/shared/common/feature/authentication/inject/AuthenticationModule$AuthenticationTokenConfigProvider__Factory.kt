/*
 * Toothpick factory whose createInstance, declared after the flags, first takes the target scope
 * and then asks it for a Context. Every flag answers false, and no instance is kept between calls.
 */
package com.obnomex.shared.common.feature.authentication.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Creates AuthenticationTokenConfigProvider from the Context of the requesting scope.
 */
public class `AuthenticationModule$AuthenticationTokenConfigProvider__Factory` :
    Factory<AuthenticationModule.AuthenticationTokenConfigProvider> {
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * getTargetScope is the identity, so the Context comes from the very scope passed to
   * createInstance.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): AuthenticationModule.AuthenticationTokenConfigProvider {
    val targetScope = getTargetScope(scope)
    // getInstance throws if no Context binding is reachable from this scope.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return AuthenticationModule.AuthenticationTokenConfigProvider(param1)
  }
}
