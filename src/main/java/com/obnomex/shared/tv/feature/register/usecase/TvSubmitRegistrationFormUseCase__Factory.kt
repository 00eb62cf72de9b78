/*
 * Creates TvSubmitRegistrationFormUseCase for Toothpick, pulling its two dependencies from the
 * scope passed to createInstance.
 */
package com.obnomex.shared.tv.feature.register.usecase

import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutPairedUserUseCase
import toothpick.Factory
import toothpick.Scope

class TvSubmitRegistrationFormUseCase__Factory : Factory<TvSubmitRegistrationFormUseCase> {
    override fun createInstance(scope: Scope): TvSubmitRegistrationFormUseCase {
      // getTargetScope hands back the same scope, so both getInstance calls run against the
      // caller's scope.
      val scope = getTargetScope(scope)
      return TvSubmitRegistrationFormUseCase(
          submitRegisterFormUseCaseImpl = scope.getInstance(SubmitRegistrationFormUseCaseImpl::class.java),
          logoutPairedUserUseCase = scope.getInstance(LogoutPairedUserUseCase::class.java)
      )
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }

    /**
     * All five flags return false, so the factory declares the class unscoped, not a singleton and
     * not releasable.
     */
    override fun hasReleasableAnnotation(): Boolean {
      return false
    }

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
}
