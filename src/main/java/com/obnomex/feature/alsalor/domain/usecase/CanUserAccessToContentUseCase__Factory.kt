/*
 * Creates a CanUserAccessToContentUseCase for Toothpick by resolving its two dependencies from the
 * requesting scope and passing them in constructor order. The constructor is internal, so this
 * factory must stay in the same module to call it. No scope or singleton flag is set, so each
 * injection gets a new use case.
 */
package com.obnomex.feature.alsalor.domain.usecase

import core.marker.SubscriptionRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class CanUserAccessToContentUseCase__Factory : Factory<CanUserAccessToContentUseCase> {
  override fun createInstance(scope: Scope): CanUserAccessToContentUseCase {
    val targetScope = getTargetScope(scope)
    val dispatcherProvider = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as DispatcherProvider
    val subscriptionRepository = targetScope.getInstance(SubscriptionRepository::class.java) as SubscriptionRepository
    return CanUserAccessToContentUseCase(
    		dispatcherProvider,
    		subscriptionRepository
    )
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
