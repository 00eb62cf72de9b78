/*
 * Exposes an injected DeviceDrmTypeRepository as a public property and declares no behaviour
 * itself.
 */
package com.obnomex.feature.player.domain.drm.usecase

import javax.inject.Inject

import drm.DeviceDrmTypeRepository

class GetDeviceDrmTypeUseCase @Inject constructor(val deviceDrmTypeRepository: DeviceDrmTypeRepository)
