/*
 * Builds the TV delete-account form factory through Toothpick. createInstance pulls its resource
 * provider and tagging plan from the scope it is given. The flag methods report no singleton,
 * scope or releasable annotation, so the type is treated as unscoped.
 */
package com.obnomex.feature.accountmanagement.data.tv

import deleteaccount.DeleteAccountResourceProvider

import toothpick.Factory
import toothpick.Scope

public class DefaultTvDeleteAccountFormFactory__Factory : Factory<DefaultTvDeleteAccountFormFactory> {
  public override fun createInstance(scope: Scope): DefaultTvDeleteAccountFormFactory {
    val targetScope = getTargetScope(scope)
    // Arguments follow the constructor's order: resource provider first, then tagging plan.
    return DefaultTvDeleteAccountFormFactory(
      targetScope.getInstance(deleteaccount.DeleteAccountResourceProvider::class.java),
      targetScope.getInstance(com.obnomex.feature.accountmanagement.domain.analytics.AccountDeletionTaggingPlan::class.java)
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
