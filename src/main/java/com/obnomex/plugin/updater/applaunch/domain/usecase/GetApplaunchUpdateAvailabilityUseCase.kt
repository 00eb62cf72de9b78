/*
 * Keeps the app-version-code use case and the updater-config use case as public properties, and
 * also takes an OS-version-code use case as a constructor parameter.
 */
package com.obnomex.plugin.updater.applaunch.domain.usecase

import javax.inject.Inject

import app.updater2.GetAppVersionCodeUseCase
import app.updater2.GetOSVersionCodeUseCase
import applaunch.GetApplaunchUpdaterConfigUseCase

class GetApplaunchUpdateAvailabilityUseCase @Inject constructor(
    val getAppVersionCode: GetAppVersionCodeUseCase,
    getOsVersionCode: GetOSVersionCodeUseCase,
    val getApplaunchUpdaterConfig: GetApplaunchUpdaterConfigUseCase
)
