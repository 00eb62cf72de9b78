/*
 * Builds GigyaResetPasswordRepository instances for Toothpick, taking the GigyaManager from the
 * scope it is given. getTargetScope returns that scope unchanged and every annotation flag answers
 * false, so this factory declares no scope or singleton caching and each createInstance call
 * constructs a new repository.
 */
package com.obnomex.plugin.gigya.resetpassword

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class GigyaResetPasswordRepository__Factory : Factory<GigyaResetPasswordRepository> {
  override fun createInstance(scope: Scope) : GigyaResetPasswordRepository {
    val currentScope = getTargetScope(scope)
    val param1 = currentScope.getInstance<GigyaManager>(GigyaManager::class.java) as GigyaManager
    return GigyaResetPasswordRepository(param1)
  }

  override fun getTargetScope(scope: Scope) : Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation() : Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation() : Boolean {
    return false
  }

  override fun hasReleasableAnnotation() : Boolean {
    return false
  }

  override fun hasScopeAnnotation() : Boolean {
    return false
  }

  override fun hasSingletonAnnotation() : Boolean {
    return false
  }
}
