/*
 * Lets Toothpick build LinkAccountFormFactoryImpl. Every annotation query returns false, so the
 * factory result is neither scoped nor cached as a singleton. createInstance pulls the validator,
 * the combining helper and both resource providers from the given scope and passes them to the
 * constructor.
 */
package com.obnomex.feature.authentication.data.linkaccount

import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import com.obnomex.feature.form.data.AccountResourceProvider
import com.obnomex.feature.form.domain.validator.DefaultEmailValidator
import toothpick.Factory
import toothpick.Scope

class LinkAccountFormFactoryImpl__Factory : Factory<LinkAccountFormFactoryImpl> {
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
   * Hands back the requesting scope itself, so all four dependencies resolve from it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The four lookups match the constructor's parameter order; the link-account provider comes
   * third and the account provider fourth.
   */
  override fun createInstance(scope: Scope): LinkAccountFormFactoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DefaultEmailValidator::class.java)
    val param2 = targetScope.getInstance(CombineProfileFieldsHelper::class.java)
    val param3 = targetScope.getInstance(LinkAccountResourcesProvider::class.java)
    val param4 = targetScope.getInstance(AccountResourceProvider::class.java)
    return LinkAccountFormFactoryImpl(param1, param2, param3, param4)
  }
}
