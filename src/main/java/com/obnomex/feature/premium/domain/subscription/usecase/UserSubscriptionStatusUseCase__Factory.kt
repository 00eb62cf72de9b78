/*
 * Builds UserSubscriptionStatusUseCase for Toothpick from two bindings, the subscription
 * repository and the clock repository, both looked up in the requesting scope. Every flag method
 * returns false, so the injector treats the binding as unscoped and not singleton.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.utils.time.clock.ClockRepository
import toothpick.Factory
import toothpick.Scope

class UserSubscriptionStatusUseCase__Factory : Factory<UserSubscriptionStatusUseCase> {
  override fun createInstance(scope: Scope): UserSubscriptionStatusUseCase {
    // The target scope is fetched once and reused for both lookups, so the two dependencies always
    // come from the same scope.
    val targetScope = getTargetScope(scope)
    val subscriptionRepository = targetScope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
    val clockRepository = targetScope.getInstance(ClockRepository::class.java) as ClockRepository
    return UserSubscriptionStatusUseCase(subscriptionRepository, clockRepository)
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
