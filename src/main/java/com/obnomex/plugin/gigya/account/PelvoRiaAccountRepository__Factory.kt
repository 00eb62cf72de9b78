/*
 * Toothpick factory for the account repository: it resolves the GigyaManager from the given scope
 * and passes it to the constructor. Every annotation check returns false and the target scope is
 * the given scope, so each createInstance call builds a new repository.
 */
package com.obnomex.plugin.gigya.account

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class PelvoRiaAccountRepository__Factory : Factory<PelvoRiaAccountRepository> {

  override fun hasScopeAnnotation(): Boolean {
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

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasReleasableAnnotation(): Boolean {
      return false
  }

  override fun createInstance(scope: Scope): PelvoRiaAccountRepository {
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(GigyaManager::class.java) as GigyaManager
      return PelvoRiaAccountRepository(param1)
    }

}
