/*
 * Takes a DeviceDrmTypeRepository as a plain constructor parameter that is neither stored nor
 * used.
 */
package com.obnomex.feature.player.domain.drm.usecase

import javax.inject.Inject

import drm.DeviceDrmTypeRepository

class IsDeviceInExcludeListUseCase @Inject constructor(
    deviceDrmTypeRepository: DeviceDrmTypeRepository,
)
