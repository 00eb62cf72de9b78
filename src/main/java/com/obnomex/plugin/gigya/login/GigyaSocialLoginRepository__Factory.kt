/*
 * Toothpick factory that builds GigyaSocialLoginRepository from three dependencies resolved in the
 * caller's scope; because it declares no scoping, each call returns a new object.
 */
package com.obnomex.plugin.gigya.login

import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.platform.RegistrationSourceProvider
import toothpick.Factory
import toothpick.Scope

class GigyaSocialLoginRepository__Factory : Factory<GigyaSocialLoginRepository> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaSocialLoginRepository {
    val targetScope = getTargetScope(scope)
    // The lookups run in this order, so if one cannot be resolved, the later ones are not
    // attempted and no repository is made.
    val param1 = targetScope.getInstance(GigyaManager::class.java)
    val param2 = targetScope.getInstance(GigyaAccountProfileFactory::class.java)
    val param3 = targetScope.getInstance(RegistrationSourceProvider::class.java)
    // Named arguments tie each resolved value to its parameter, so reordering the lookups above
    // cannot swap them.
    return GigyaSocialLoginRepository(
     gigyaManager = param1,
     profileFactory = param2,
     registrationSourceProvider = param3
    )
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
