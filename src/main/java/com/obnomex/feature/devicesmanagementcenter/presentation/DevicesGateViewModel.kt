/*
 * ViewModel for the devices gate that holds injected dependencies for the screen and offers a
 * logout action. Of its constructor fields, the class itself uses only the logout use case.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation

import android.os.SystemClock

import androidx.lifecycle.ViewModel

import devicesanalytics.DevicesTaggingPlan

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan

import layoutcache.LayoutCacheSupplier

import app.navigation2.NavigationContextProvider as NavigationContextSupplier

import javax.inject.Inject

import com.obnomex.utils.time.ElapsedRealtime

import authentication.LogoutUserUseCase

class DevicesGateViewModel @Inject constructor(
    val taggingPlan: DevicesTaggingPlan,
    val navigationContextSupplier: NavigationContextSupplier,
    val layoutTaggingPlan: LayoutTaggingPlan,
    val layoutCacheSupplier: LayoutCacheSupplier,
    val elapsedRealtime: ElapsedRealtime,
    val logoutUserUseCase: LogoutUserUseCase
) : ViewModel() {

    /**
     * Read once at construction from the clock that counts since boot, so wall-clock changes do
     * not affect it.
     */
    val createdElapsedTime = SystemClock.elapsedRealtime()

    /**
     * Signs the user out from the gate (the "log out" action).
     */
    fun logout() {
        // subscribe() starts the logout, and the handle it returns is not kept.
        logoutUserUseCase.logout().subscribe()
    }

}
