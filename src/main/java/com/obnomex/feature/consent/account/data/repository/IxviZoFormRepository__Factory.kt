/*
 * Creates IxviZoFormRepository for toothpick from the scope it is given, which getTargetScope
 * returns unchanged. createInstance resolves the resource provider, the use case and the form
 * factory by class, in constructor order, and then calls the constructor. The form factory is
 * requested under the aliased import AccountConsentFormFactory, which names IxviZoFormFactory.
 * Every annotation query returns false, so no scoping or singleton behaviour is declared.
 */
package com.obnomex.feature.consent.account.data.repository

import com.obnomex.feature.consent.account.domain.usecase.GetIxviZoUseCase
import com.obnomex.feature.consent.account.presentation.form.IxviZoFormFactory as AccountConsentFormFactory
import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import toothpick.Factory
import toothpick.Scope

class IxviZoFormRepository__Factory : Factory<com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository> {
  override fun createInstance(scope: Scope): com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(IxviZoResourceProvider::class.java) as IxviZoResourceProvider
    val param2 = targetScope.getInstance(GetIxviZoUseCase::class.java) as GetIxviZoUseCase
    val param3 = targetScope.getInstance(AccountConsentFormFactory::class.java) as AccountConsentFormFactory
    return com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository(
        param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
