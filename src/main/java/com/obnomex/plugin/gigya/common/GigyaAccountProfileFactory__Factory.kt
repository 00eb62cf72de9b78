/*
 * Toothpick factory that builds GigyaAccountProfileFactory from an AccountSupplier and a
 * ClockRepository taken from the scope it is given.
 */
package com.obnomex.plugin.gigya.common

import account.AccountSupplier

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GigyaAccountProfileFactory__Factory : Factory<com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory> {
  public override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory {
    val targetScope = getTargetScope(scope)
    // Dependencies are resolved in constructor order and passed by position, so param1 must stay
    // the account supplier and param2 the clock.
    val param1 = targetScope.getInstance(account.AccountSupplier::class.java) as account.AccountSupplier
    val param2 = targetScope.getInstance(com.obnomex.utils.time.clock.ClockRepository::class.java) as com.obnomex.utils.time.clock.ClockRepository
    return com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory(
      param1,
      param2
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation flag is false, so the type is reported as unscoped, non-singleton and not
   * releasable.
   */
  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
