/*
 * Toothpick factory for DefaultChangePasswordFormFactory that fetches the
 * ChangePasswordResourceProvider bound in the scope and passes it to the constructor.
 */
package com.obnomex.feature.accountmanagement.data.changepassword

import changepassword.ChangePasswordResourceProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class DefaultChangePasswordFormFactory__Factory : Factory<DefaultChangePasswordFormFactory> {

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The scope is used as given and no scope or singleton flag is set, so every call looks the
   * provider up again and returns a new factory instance.
   */
  override fun createInstance(scope: Scope): DefaultChangePasswordFormFactory {
    val targetScope = getTargetScope(scope)
    
    val param1: ChangePasswordResourceProvider
    	= targetScope.getInstance(ChangePasswordResourceProvider::class.java)
    return DefaultChangePasswordFormFactory(param1)
  }
}
