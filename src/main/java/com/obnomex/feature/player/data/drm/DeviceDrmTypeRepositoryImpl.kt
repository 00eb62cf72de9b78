package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.domain.config.PlayerConfig
import drm.DeviceDrmTypeRepository
import com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase
import platform.DeviceModelProvider
import javax.inject.Inject

/**
 * Holds the config, the device model provider and IsLimitWidevineToL3UseCase, and adds nothing
 * beyond the DeviceDrmTypeRepository contract.
 */
class DeviceDrmTypeRepositoryImpl @Inject constructor(
    private val playerConfig: PlayerConfig,
    private val deviceModelProvider: DeviceModelProvider,
    private val isLimitWidevineToL3UseCase: IsLimitWidevineToL3UseCase,
) : DeviceDrmTypeRepository
