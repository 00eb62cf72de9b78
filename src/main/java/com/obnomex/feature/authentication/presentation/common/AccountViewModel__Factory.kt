/*
 * Builds AccountViewModel for the Toothpick injector. It resolves all six constructor dependencies
 * from the given scope, including the Keycloak flag and the user session state. All annotation
 * flags are false, so each request produces an unscoped, non-singleton ViewModel. The scope
 * returned by getTargetScope is the caller's own, with no parent lookup.
 */
package com.obnomex.feature.authentication.presentation.common

import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import accountusecase.RequestCompleteAccountTaskAtNextHotStartUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidatedUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidationFeatureEnabledUseCase
import events.IsKeycloakEnabled
import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

class AccountViewModel__Factory : Factory<AccountViewModel> {
    override fun createInstance(scope: Scope): AccountViewModel {
        val targetScope = getTargetScope(scope)
        // Dependencies are fetched in constructor parameter order, and each is cast to its
        // declared type.
        return AccountViewModel(targetScope.getInstance(RequestCompleteAccountTaskAtNextHotStartUseCase::class.java) as RequestCompleteAccountTaskAtNextHotStartUseCase, targetScope.getInstance(IsAccountCompleteUseCase::class.java) as IsAccountCompleteUseCase, targetScope.getInstance(IsEmailValidatedUseCase::class.java) as IsEmailValidatedUseCase, targetScope.getInstance(IsEmailValidationFeatureEnabledUseCase::class.java) as IsEmailValidationFeatureEnabledUseCase, targetScope.getInstance(IsKeycloakEnabled::class.java) as IsKeycloakEnabled, targetScope.getInstance(UserSessionState::class.java) as UserSessionState)
    }

    /**
     * Returns the scope unchanged, so the caller's scope resolves everything.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The releasable, singleton and scope flags below all report false.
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
