/*
 * Lets Toothpick build DefaultEmailValidationHelpFormFactory. Every annotation query answers
 * false, so the instance is neither scoped nor kept as a singleton. createInstance resolves the
 * three constructor dependencies from whatever scope it is given.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationHelpResourcesProvider
import app.account.emailvalidation.EmailValidationView
import formdata.FormStorageInfo
import toothpick.Factory
import toothpick.Scope

class DefaultEmailValidationHelpFormFactory__Factory : Factory<DefaultEmailValidationHelpFormFactory> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the caller's scope unchanged, so the dependencies resolve there and not in a scope
   * named by an annotation.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The three getInstance calls follow the constructor's parameter order; reordering the
   * parameters means reordering these lookups.
   */
  override fun createInstance(scope: Scope): DefaultEmailValidationHelpFormFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(EmailValidationHelpResourcesProvider::class.java)
    val param2 = targetScope.getInstance(FormStorageInfo::class.java)
    val param3 = targetScope.getInstance(EmailValidationView::class.java)
    return DefaultEmailValidationHelpFormFactory(param1, param2, param3)
  }
}
