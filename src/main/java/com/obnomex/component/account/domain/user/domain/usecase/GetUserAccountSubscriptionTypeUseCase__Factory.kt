/*
 * Builds GetUserAccountSubscriptionTypeUseCase for the Toothpick injector. The repository is
 * looked up in the target scope and passed to the constructor, and every annotation flag reports
 * false.
 */
package com.obnomex.component.account.domain.user.domain.usecase

import toothpick.Factory
import toothpick.Scope
import user.UserAccountRepository

class GetUserAccountSubscriptionTypeUseCase__Factory : Factory<GetUserAccountSubscriptionTypeUseCase> {
    override fun createInstance(scope: Scope): GetUserAccountSubscriptionTypeUseCase {
      val param1: UserAccountRepository
      val scope1 = getTargetScope(scope)
      // The cast throws ClassCastException if the scope returns an object that is not a
      // UserAccountRepository.
      param1 = scope1.getInstance(UserAccountRepository::class.java) as UserAccountRepository
      return GetUserAccountSubscriptionTypeUseCase(param1)
    }
    override fun getTargetScope(scope: Scope): Scope {
      // Returning the given scope means the lookup happens in whichever scope asked.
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
