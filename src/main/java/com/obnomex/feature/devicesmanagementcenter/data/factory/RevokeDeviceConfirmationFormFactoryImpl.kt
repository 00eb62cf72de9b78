package com.obnomex.feature.devicesmanagementcenter.data.factory

import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import javax.inject.Inject
import factory.RevokeDeviceConfirmationFormFactory
import app.form.devices.RevokeDeviceConfirmationResourceProvider

/**
 * Both collaborators are injected, so tests can pass their own resource provider and tagging plan.
 */
public class RevokeDeviceConfirmationFormFactoryImpl @Inject constructor(
        val resourceProvider : RevokeDeviceConfirmationResourceProvider,
        private val taggingPlan : DevicesManagementCenterTaggingPlan
)
    : RevokeDeviceConfirmationFormFactory
