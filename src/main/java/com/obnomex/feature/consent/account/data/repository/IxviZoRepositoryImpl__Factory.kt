/*
 * Creates IxviZoRepositoryImpl for toothpick by resolving the server, the consent type repository
 * and the tagging plan from the given scope, which getTargetScope returns unchanged. All five
 * annotation queries return false, so the repository is not declared singleton here, and its relay
 * is shared only among callers that hold the same instance.
 */
package com.obnomex.feature.consent.account.data.repository

import consentanalytics.IxviZoTaggingPlan
import consentrepository.AccountConsentTypeRepository
import consentserver.IxviZoServer
import toothpick.Factory
import toothpick.Scope

class IxviZoRepositoryImpl__Factory : Factory<com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl> {
  override fun createInstance(scope: Scope): com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // Whichever IxviZoServer the scope binds is used here, and observeIxviZo and saveValueFields
    // reach the server only through it.
    val param1 = targetScope.getInstance(IxviZoServer::class.java) as IxviZoServer
    val param2 = targetScope.getInstance(AccountConsentTypeRepository::class.java) as AccountConsentTypeRepository
    val param3 = targetScope.getInstance(IxviZoTaggingPlan::class.java) as IxviZoTaggingPlan
    return com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl(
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
