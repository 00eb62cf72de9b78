/*
 * Builds SubmitSocialLoginUseCase for the Toothpick injector from the given scope, which also
 * supplies the SocialLoginUseCase holder and the account tracker. With every annotation flag
 * false, the instance is created unscoped and not as a singleton.
 */
package com.obnomex.feature.authentication.domain.sociallogin.usecase

import analytics.account.AccountTracker
import toothpick.Factory
import toothpick.Scope

class SubmitSocialLoginUseCase__Factory : Factory<SubmitSocialLoginUseCase> {
    override fun createInstance(scope: Scope): SubmitSocialLoginUseCase {
        val targetScope = getTargetScope(scope)
        // Both dependencies are resolved from the same scope, in constructor order.
        return SubmitSocialLoginUseCase(targetScope.getInstance(SocialLoginUseCase::class.java) as SocialLoginUseCase, targetScope.getInstance(AccountTracker::class.java) as AccountTracker)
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
