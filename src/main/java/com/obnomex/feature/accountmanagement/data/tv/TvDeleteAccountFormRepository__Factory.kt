/*
 * Builds the TV delete-account form repository through Toothpick, taking its four dependencies
 * from the caller's scope as given and declaring no singleton, scope or releasable annotation.
 */
package com.obnomex.feature.accountmanagement.data.tv

import toothpick.Factory
import toothpick.Scope

public class TvDeleteAccountFormRepository__Factory : Factory<TvDeleteAccountFormRepository> {
  public override fun createInstance(scope: Scope): TvDeleteAccountFormRepository {
    val targetScope = getTargetScope(scope)
    // The form factory is requested by its interface type, so the scope must hold a binding for
    // TvDeleteAccountFormFactory. The other three are looked up by their own classes, in
    // constructor order.
    return TvDeleteAccountFormRepository(
      targetScope.getInstance(TvDeleteAccountFormFactory::class.java),
      targetScope.getInstance(com.obnomex.component.account.domain.user.domain.usecase.GetUserAccountSubscriptionTypeUseCase::class.java),
      targetScope.getInstance(com.obnomex.feature.accountmanagement.domain.analytics.AccountDeletionTaggingPlan::class.java),
      targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java)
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
