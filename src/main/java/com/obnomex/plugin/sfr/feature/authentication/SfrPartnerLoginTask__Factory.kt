/*
 * Builds SfrPartnerLoginTask for Toothpick by looking up each of its four constructor dependencies
 * in the scope it is given and passing them to the constructor. getTargetScope returns that same
 * scope unchanged, so every lookup happens in the caller's scope. Every annotation flag reports
 * false, so nothing marks the task as singleton, scoped or releasable.
 */
package com.obnomex.plugin.sfr.feature.authentication

import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.plugin.sfr.domain.usecase.partner.GetPartnerDataUseCase
import toothpick.Factory
import toothpick.Scope
import com.obnomex.plugin.sfr.domain.usecase.user.GetSfrUserUseCase

class SfrPartnerLoginTask__Factory : Factory<SfrPartnerLoginTask> {
    override fun createInstance(scope: Scope): SfrPartnerLoginTask {
        val targetScope = getTargetScope(scope)
        // Dependencies are resolved once, at creation, and the task holds them for every later
        // execute call.
        val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        val getSfrUser = targetScope.getInstance(GetSfrUserUseCase::class.java) as GetSfrUserUseCase
        val getPartnerData = targetScope.getInstance(GetPartnerDataUseCase::class.java) as GetPartnerDataUseCase
        val refreshUserSubscriptions =
            targetScope.getInstance(RefreshUserSubscriptionsUseCase::class.java) as RefreshUserSubscriptionsUseCase
        // Arguments follow constructor order: dispatcher, SFR user, partner data, subscription
        // refresh.
        return SfrPartnerLoginTask(dispatcherProvider, getSfrUser, getPartnerData, refreshUserSubscriptions)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
