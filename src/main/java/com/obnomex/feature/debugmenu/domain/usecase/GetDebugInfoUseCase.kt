/*
 * Debug-menu use case that stores six injected dependencies: the user session state, the local
 * geolocation use case, a SourcedItem, the advertising id supplier, the installation id supplier,
 * and a device brand String. The brand must come from the DeviceBrand-qualified binding, not from
 * any plain String.
 */
package com.obnomex.feature.debugmenu.domain.usecase

import app.user.state.UserSessionState
import advertisingid.AdvertisingIdSupplier
import app.installation.InstallationIdSupplier
import app.source.SourcedItem

import com.obnomex.component.geolocation.usecase.GetLocalGeolocationUseCase
import com.obnomex.utils.platform.domain.DeviceBrand

import javax.inject.Inject

class GetDebugInfoUseCase @Inject constructor(
    private val userSupplier: UserSessionState,
    private val getLocalGeolocation: GetLocalGeolocationUseCase,
    private val profileStoreSupplier: SourcedItem,
    private val advertisingIdSupplier: AdvertisingIdSupplier,
    private val installationIdSupplier: InstallationIdSupplier,
    @DeviceBrand private val deviceBrand: String,
)
