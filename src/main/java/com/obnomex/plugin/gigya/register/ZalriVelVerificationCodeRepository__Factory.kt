/*
 * Lets Toothpick build ZalriVelVerificationCodeRepository by taking its single GigyaManager from
 * the requesting scope. Every annotation flag returns false, so the factory claims no singleton,
 * releasable or custom scope.
 */
package com.obnomex.plugin.gigya.register

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class ZalriVelVerificationCodeRepository__Factory : Factory<ZalriVelVerificationCodeRepository> {
  override fun createInstance(scope: Scope): ZalriVelVerificationCodeRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GigyaManager::class.java) as GigyaManager
    return ZalriVelVerificationCodeRepository(param1)
  }
  
  /**
   * With no scope annotation, the caller's scope is used as it is.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  
  override fun hasSingletonAnnotation(): Boolean = false
  
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  
  override fun hasReleasableAnnotation(): Boolean = false
  
  override fun hasScopeAnnotation(): Boolean = false
}
