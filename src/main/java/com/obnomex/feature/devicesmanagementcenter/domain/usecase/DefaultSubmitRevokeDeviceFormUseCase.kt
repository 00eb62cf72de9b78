package com.obnomex.feature.devicesmanagementcenter.domain.usecase

import app.devices.DevicesManagementListener
import javax.inject.Inject
import repository.DevicesRepository
import form.domain.usecase.SubmitRevokeDeviceFormUseCase
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Maybe

/**
 * Built from a DevicesRepository and a DevicesManagementListener, which is held as taggingPlan.
 */
public class DefaultSubmitRevokeDeviceFormUseCase
    @Inject
    constructor(
        private val devicesRepository: DevicesRepository,
        private val taggingPlan: DevicesManagementListener,
    ) : SubmitRevokeDeviceFormUseCase {

    /**
     * A revoked device is reported to the listener; a failure becomes an error state with no
     * message of its own.
     */
    override fun submitRevokeDeviceForm(deviceId: String): Maybe<FormSubmitState> =
        devicesRepository.revokeDevice(deviceId)
            .doOnComplete { taggingPlan.onDeviceRemoved(deviceId) }
            .toSingleDefault<FormSubmitState>(FormSubmitState.Success())
            .onErrorReturn { FormSubmitState.Error(null) }
            .toMaybe()
}
