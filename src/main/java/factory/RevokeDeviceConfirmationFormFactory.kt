package factory

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import form4.Form

/**
 * Builds the form that confirms the revocation of a device.
 */
interface RevokeDeviceConfirmationFormFactory {
    fun createForm(
        deviceId: String,
        deviceName: String,
        originScreen: DevicesManagementCenterScreen,
        originalTarget: Target?,
    ): Form
}
