/*
 * Builds SocialLoginUseCase instances for the Toothpick injector by pulling each of its five
 * dependencies from the scope it is given. All the annotation flags report false, so the instance
 * is neither scoped nor kept as a singleton, and nothing marks it as releasable.
 */
package com.obnomex.feature.authentication.domain.sociallogin.usecase

import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import accountlogin.SocialLoginRepository
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import toothpick.Factory
import toothpick.Scope

class SocialLoginUseCase__Factory : Factory<SocialLoginUseCase> {
    override fun createInstance(scope: Scope): SocialLoginUseCase {
        val targetScope = getTargetScope(scope)
        // Arguments are fetched in the constructor's parameter order, and each is cast to its
        // declared type.
        return SocialLoginUseCase(targetScope.getInstance(SaveFieldsUseCase::class.java) as SaveFieldsUseCase, targetScope.getInstance(GetAccountNextStepUseCase::class.java) as GetAccountNextStepUseCase, targetScope.getInstance(ProfileFieldsTaggingPlan::class.java) as ProfileFieldsTaggingPlan, targetScope.getInstance(AccountMapper::class.java) as AccountMapper, targetScope.getInstance(SocialLoginRepository::class.java) as SocialLoginRepository)
    }

    /**
     * There is no parent lookup, so the caller's scope is the one that resolves every dependency.
     */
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
