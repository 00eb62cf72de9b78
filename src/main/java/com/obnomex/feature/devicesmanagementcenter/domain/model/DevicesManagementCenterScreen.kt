package com.obnomex.feature.devicesmanagementcenter.domain.model

/**
 * The screens of the devices management flow, kept by name when a screen is saved.
 */
enum class DevicesManagementCenterScreen {
    DEVICES_GATE,
    REVOKE_DEVICE_CONFIRMATION,
}
