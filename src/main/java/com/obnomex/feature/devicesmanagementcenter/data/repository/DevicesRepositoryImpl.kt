package com.obnomex.feature.devicesmanagementcenter.data.repository

import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesServer
import javax.inject.Inject
import repository.DevicesRepository

/**
 * Implements DevicesRepository on top of the injected DevicesServer.
 */
public class DevicesRepositoryImpl
    @Inject
    constructor(
        val devicesServer: DevicesServer,
    ) : DevicesRepository
