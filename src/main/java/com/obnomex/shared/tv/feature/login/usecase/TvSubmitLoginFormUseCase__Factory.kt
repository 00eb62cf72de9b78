/*
 * Builds TvSubmitLoginFormUseCase for Toothpick by resolving its three constructor dependencies
 * from the scope it is handed. The flag methods report that the class carries no scope, singleton
 * or releasable annotation.
 */
package com.obnomex.shared.tv.feature.login.usecase

import authinfo.AuthenticationInformationRepository
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutPairedUserUseCase
import toothpick.Factory
import toothpick.Scope

class TvSubmitLoginFormUseCase__Factory : Factory<TvSubmitLoginFormUseCase> {
    override fun createInstance(scope: Scope): TvSubmitLoginFormUseCase {
      // getTargetScope returns its argument, so every lookup below runs against the caller's
      // scope.
      val scope = getTargetScope(scope)
      // Named arguments tie each resolved instance to its constructor parameter, so reordering
      // those parameters needs no change here.
      return TvSubmitLoginFormUseCase(
          submitLoginFormUseCase = scope.getInstance(SubmitLoginFormUseCaseImpl::class.java),
          logoutPairedUserUseCase = scope.getInstance(LogoutPairedUserUseCase::class.java),
          authenticationInformationRepository = scope.getInstance(AuthenticationInformationRepository::class.java)
      )
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
    }
}
