/*
 * Implements DeviceDrmTypeRepository by holding a PlayerConfig, a DeviceModelProvider and an
 * IsLimitWidevineToL3UseCase as public properties, and adds no members of its own.
 */
package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.domain.config.PlayerConfig
import drm.DeviceDrmTypeRepository
import com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase
import platform.DeviceModelProvider
import javax.inject.Inject

class DeviceDrmTypeRepositoryImpl @Inject constructor(
    val playerConfig: PlayerConfig,
    val deviceModelProvider: DeviceModelProvider,
    val isLimitWidevineToL3UseCase: IsLimitWidevineToL3UseCase,
) : DeviceDrmTypeRepository
