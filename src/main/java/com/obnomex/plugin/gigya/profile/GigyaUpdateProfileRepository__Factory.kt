/*
 * Builds GigyaUpdateProfileRepository for Toothpick. createInstance resolves the four constructor
 * dependencies from the target scope in the constructor's parameter order and passes them straight
 * to the constructor.
 */
package com.obnomex.plugin.gigya.profile

import app.account.emailvalidation.EmailValidationView

import account.AccountSupplier

import toothpick.Factory
import toothpick.Scope

class GigyaUpdateProfileRepository__Factory : Factory<GigyaUpdateProfileRepository> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.plugin.gigya.manager.GigyaManager::class.java)
    val param2 = targetScope.getInstance(account.AccountSupplier::class.java)
    val param3 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java)
    val param4 = targetScope.getInstance(app.account.emailvalidation.EmailValidationView::class.java)
    return com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository(param1, param2, param3, param4)
  }

  /**
   * Returns the given scope unchanged, so the dependencies are looked up from whichever scope
   * asked for the instance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These five flags all return false, so the class carries no singleton, scope or releasable
   * marking and is treated as unscoped.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false


  override fun hasProvidesSingletonAnnotation(): Boolean = false


  override fun hasReleasableAnnotation(): Boolean = false


  override fun hasScopeAnnotation(): Boolean = false


  override fun hasSingletonAnnotation(): Boolean = false


}
