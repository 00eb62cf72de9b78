package app.form.devices

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesManagementCenterScreen
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.obnomex.feature.form.domain.model.FormItemGroupOrientation
import com.obnomex.feature.form.domain.model.NavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import form3.FormButtonBuilder
import form3.FormStepBuilder
import form3.LinearFormItemGroupBuilder
import form3.TextBlockBuilder

// Builders of the revoke device confirmation form, selected by [kind] (moved out of the merged
// FormStepHandler and PremiumFormLambda):
//   0 = builds the revoke device confirmation step
//   1 = configures the confirm button of that step
//   2 = configures the cancel button of that step
class RevokeDeviceFormStep(
    val impl: RevokeDeviceConfirmationFormFactoryImpl,
    val redirectionTarget: Target?,
    val deviceName: String,
    val deviceId: String,
    val navigationTarget: DevicesManagementCenterScreen,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each branch fills the builder passed as value and returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        // Revoke device confirmation step.
        0 -> {
            value as FormStepBuilder
            val resourceProvider = impl.resourceProvider as DefaultRevokeDeviceConfirmationResourceProvider
            value.title = resourceProvider.context.getString(2132017522)
            value.items.add(
                TextBlockBuilder()
                    .apply {
                        label = resourceProvider.context.getString(2132017521)
                    }
                    .build()
            )
            value.items.add(
                TextBlockBuilder()
                    .apply {
                        label = resourceProvider.context.getString(
                            2132017520,
                            resourceProvider.context.getString(2132017265)
                        )
                    }
                    .build()
            )
            value.items.add(
                LinearFormItemGroupBuilder()
                    .apply {
                        orientation = FormItemGroupOrientation.HORIZONTAL

                        // Kinds 1 and 2 reuse the same fields, so the buttons get the same target,
                        // device name and device.
                        addItem(RevokeDeviceFormStep(impl, redirectionTarget, deviceName, deviceId, navigationTarget, 1))
                        addItem(RevokeDeviceFormStep(impl, redirectionTarget, deviceName, deviceId, navigationTarget, 2))
                    }
                    .build()
            )
            Unit
        }
        // Revoke confirm button.
        1 -> {
            value as FormButtonBuilder
            val context = (impl.resourceProvider as DefaultRevokeDeviceConfirmationResourceProvider).context
            value.label = context.getString(2132017519)
            // Without a redirection target, a failed revoke quits instead of navigating.
            val redirectOnFailure = if (redirectionTarget != null) {
                NavigationAction.NavigateToTarget(redirectionTarget)
            } else {
                NavigationAction.Quit
            }
            // Both messages are formatted with the device name.
            val firstMessage = context.getString(2132017524, deviceName)
            val secondMessage = context.getString(2132017523, deviceName)
            value.action = SubmissionAction.RevokeDevice(
                redirectOnFailure,
                firstMessage,
                secondMessage,
                deviceId,
            )
            value.callback = RevokeDeviceCallback(impl, navigationTarget, 1)
            Unit
        }
        // Revoke cancel button.
        else -> {
            val formButtonBuilder = value as FormButtonBuilder
            val label = (impl.resourceProvider as DefaultRevokeDeviceConfirmationResourceProvider).context.getString(2132017268)
            formButtonBuilder.label = label
            formButtonBuilder.style = FormButtonStyle.SECONDARY
            val navigationAction2 = NavigationAction.Quit
            formButtonBuilder.callback = RevokeDeviceCallback(impl, navigationTarget, 0)
            // The revoke callback is attached alongside a Quit navigation, so pressing the
            // button also leaves the screen.
            formButtonBuilder.action = navigationAction2
            Unit
        }
    }
}
