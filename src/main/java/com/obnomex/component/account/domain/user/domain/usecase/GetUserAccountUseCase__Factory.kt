/*
 * Creates GetUserAccountUseCase for Toothpick. It fetches a UserAccountRepository from the target
 * scope, which is the scope passed in, and hands it to the constructor.
 */
package com.obnomex.component.account.domain.user.domain.usecase

import toothpick.Factory
import toothpick.Scope
import user.UserAccountRepository

class GetUserAccountUseCase__Factory : Factory<GetUserAccountUseCase> {
    override fun createInstance(scope: Scope): GetUserAccountUseCase {
      val param1: UserAccountRepository
      param1 = getTargetScope(scope).getInstance(UserAccountRepository::class.java) as UserAccountRepository
      return GetUserAccountUseCase(param1)
    }
    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }
    /**
     * All five annotation flags return false, so Toothpick gets no scope, singleton or releasable
     * marking for this type.
     */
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
