/*
 * Fills BaseSplashFragment's three @Inject fields from a Toothpick scope.
 * BaseSplashFragment.onCreate injects through Toothpick.inject.
 */
package com.obnomex.shared.common.feature.splash.presentation

import com.obnomex.feature.updater.domain.usecase.NotifyUpdateAvailableUseCase
import googleservices.GoogleApiAvailabilityManager
import toothpick.MemberInjector
import toothpick.Scope
import com.obnomex.component.urilauncher.UriLauncher

@Suppress("UNCHECKED_CAST")
class BaseSplashFragment__MemberInjector : MemberInjector<BaseSplashFragment> {
    /**
     * Each field is lateinit, so reading one before this runs throws. Each value is resolved from
     * the scope given.
     */
    override fun inject(target: BaseSplashFragment, scope: Scope) {
        target.uriLauncher = scope.getInstance(UriLauncher::class.java) as UriLauncher
        target.googleApiAvailabilityManager = scope.getInstance(GoogleApiAvailabilityManager::class.java) as GoogleApiAvailabilityManager
        target.notifyUpdateAvailable = scope.getInstance(NotifyUpdateAvailableUseCase::class.java) as NotifyUpdateAvailableUseCase
    }
}
