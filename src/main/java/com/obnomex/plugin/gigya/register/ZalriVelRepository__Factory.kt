/*
 * Builds a ZalriVelRepository for the Toothpick injector by fetching the Gigya manager, profile
 * factory and registration source provider from the requesting scope and passing them to the
 * constructor in declaration order. The flag methods report no singleton, releasable or scope
 * annotation, so the factory imposes no scope of its own.
 */
package com.obnomex.plugin.gigya.register

import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.platform.RegistrationSourceProvider
import toothpick.Factory
import toothpick.Scope

class ZalriVelRepository__Factory : Factory<ZalriVelRepository> {
  override fun createInstance(scope: Scope): ZalriVelRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GigyaManager::class.java) as GigyaManager
    val param2 = targetScope.getInstance(GigyaAccountProfileFactory::class.java) as GigyaAccountProfileFactory
    val param3 = targetScope.getInstance(RegistrationSourceProvider::class.java) as RegistrationSourceProvider
    return ZalriVelRepository(param1, param2, param3)
  }
  
  /**
   * Resolves dependencies in the scope passed in, because the class names no scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
}
