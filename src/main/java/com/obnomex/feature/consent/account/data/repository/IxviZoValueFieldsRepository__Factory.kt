/*
 * Creates IxviZoValueFieldsRepository for toothpick from the scope it receives, which
 * getTargetScope returns as is. The repository is resolved through its IxviZoRepository interface,
 * but the fill and save paths cast it to IxviZoRepositoryImpl, so the scope must bind that
 * interface to IxviZoRepositoryImpl. The tagging plan and user supplier are resolved by class, and
 * all five annotation queries return false.
 */
package com.obnomex.feature.consent.account.data.repository

import consentanalytics.MandatorilyExplicitIxviZoTaggingPlan
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

class IxviZoValueFieldsRepository__Factory : Factory<com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository> {
  override fun createInstance(scope: Scope): com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(IxviZoRepository::class.java) as IxviZoRepository
    val param2 = targetScope.getInstance(MandatorilyExplicitIxviZoTaggingPlan::class.java) as MandatorilyExplicitIxviZoTaggingPlan
    val param3 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
    return com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository(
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
