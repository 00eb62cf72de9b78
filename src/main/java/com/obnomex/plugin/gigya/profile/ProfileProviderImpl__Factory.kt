/*
 * Builds ProfileProviderImpl for Toothpick by resolving its single AccountSupplier from the
 * requesting scope. Every flag method returns false, so the class is unscoped.
 */
package com.obnomex.plugin.gigya.profile

import account.AccountSupplier

import toothpick.Factory
import toothpick.Scope

class ProfileProviderImpl__Factory : Factory<ProfileProviderImpl> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.profile.ProfileProviderImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(account.AccountSupplier::class.java)
    return com.obnomex.plugin.gigya.profile.ProfileProviderImpl(param1)
  }

  /**
   * There is no scope annotation, so the target scope is simply the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false


  override fun hasProvidesSingletonAnnotation(): Boolean = false


  override fun hasReleasableAnnotation(): Boolean = false


  override fun hasScopeAnnotation(): Boolean = false


  override fun hasSingletonAnnotation(): Boolean = false


}
