package com.obnomex.feature.devicesmanagementcenter.domain.usecase

import app.devices.DevicesManagementListener
import javax.inject.Inject
import repository.DevicesRepository
import form.domain.usecase.SubmitRevokeDeviceFormUseCase

/**
 * Built from a DevicesRepository and a DevicesManagementListener, which is held as taggingPlan.
 */
public class DefaultSubmitRevokeDeviceFormUseCase
    @Inject
    constructor(
        private val devicesRepository: DevicesRepository,
        private val taggingPlan: DevicesManagementListener,
    ) : SubmitRevokeDeviceFormUseCase
