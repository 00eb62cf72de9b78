/*
 * Forwards a device consent state to the task's consumer only once it is Decided, passing its
 * deviceConsent; other states are ignored.
 */
package command.result

import app.consent5.ConsentState
import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import io.reactivex.rxjava3.functions.Consumer

internal class DeviceConsentObserver(
    private val task: DeviceConsentTask
) : Consumer<ConsentState> {
    override fun accept(deviceConsentState: ConsentState) {
        if (deviceConsentState is ConsentState.Decided) {
            task.deviceConsentConsumer.accept(deviceConsentState.deviceConsent)
        }
    }
}
