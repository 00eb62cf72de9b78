/*
 * Builds the confirmation form shown before a device is revoked. The form has one
 * RevokeDeviceFormStep, which is given this factory together with the device id, the device name,
 * the origin screen and the optional original target. The resource provider and tagging plan are
 * injected and reachable through the factory instance passed to the step. Each call builds a new
 * Form.
 */
package com.obnomex.feature.devicesmanagementcenter.data.factory

import app.form.devices.RevokeDeviceFormStep
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import form3.FormBuilder
import form4.Form
import javax.inject.Inject
import factory.RevokeDeviceConfirmationFormFactory
import app.form.devices.RevokeDeviceConfirmationResourceProvider

public class RevokeDeviceConfirmationFormFactoryImpl @Inject constructor(
        val resourceProvider : RevokeDeviceConfirmationResourceProvider,
        val taggingPlan : DevicesManagementCenterTaggingPlan
)
    : RevokeDeviceConfirmationFormFactory {

    /**
     * The form has a single step: the confirmation text with its confirm and cancel buttons.
     */
    override fun createForm(
        deviceId: String,
        deviceName: String,
        originScreen: DevicesManagementCenterScreen,
        originalTarget: Target?,
    ): Form = FormBuilder().apply {
        // The step receives the factory itself rather than its two dependencies separately.
        addStep(RevokeDeviceFormStep(this@RevokeDeviceConfirmationFormFactoryImpl, originalTarget, deviceName, deviceId, originScreen, 0))
    }.build()
}
