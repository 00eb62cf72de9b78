/*
 * Toothpick factory that builds ChangePasswordFormRepository by looking up its single dependency
 * in the given scope.
 */
package com.obnomex.feature.accountmanagement.data.changepassword

import changepassword.ChangePasswordFormFactory
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ChangePasswordFormRepository__Factory : Factory<ChangePasswordFormRepository> {

  /**
   * All five annotation flags are false and getTargetScope returns the scope it is given, so the
   * repository is unscoped and built anew on each request.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ChangePasswordFormRepository {
    val targetScope = getTargetScope(scope)
    
    val param1: ChangePasswordFormFactory
    	= targetScope.getInstance(ChangePasswordFormFactory::class.java)
    return ChangePasswordFormRepository(param1)
  }
}
