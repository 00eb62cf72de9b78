/*
 * Holds a resource provider and an update availability use case as public constructor-injected
 * properties, and declares UpdateListener with no members of its own.
 */
package com.obnomex.plugin.updater.applaunch.tv

import com.obnomex.feature.updater.UpdateListener
import com.obnomex.plugin.updater.applaunch.domain.ApplaunchUpdaterResourceProvider
import com.obnomex.plugin.updater.applaunch.domain.usecase.GetApplaunchUpdateAvailabilityUseCase

import javax.inject.Inject

class ApplaunchUpdaterTvStrategy @Inject constructor(
    val resourceProvider: ApplaunchUpdaterResourceProvider,
    val getApplaunchUpdateReason: GetApplaunchUpdateAvailabilityUseCase
) : UpdateListener
