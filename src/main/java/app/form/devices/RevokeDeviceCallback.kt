package app.form.devices

import app.devices.DevicesManagementListener
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen

/**
 * Click callback of the revoke confirmation buttons, selected by [kind]: 0 reports the cancel
 * button, 1 the confirm button, each with the screen the form was opened from.
 */
class RevokeDeviceCallback(
    private val impl: RevokeDeviceConfirmationFormFactoryImpl,
    private val screen: DevicesManagementCenterScreen,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // The bound tagging plan (TrackingDispatcher) also dispatches the devices management
        // listener events.
        val listener = impl.taggingPlan as DevicesManagementListener
        if (kind == 0) {
            listener.showScreen(screen)
        } else {
            listener.openScreen(screen)
        }
    }
}
