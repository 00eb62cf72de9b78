package consent.didomi.mapping

import actions.ActionConsumer
import app.consent5.ConsentState
import app.consent7.DeviceConsents
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import lambdas.ConsentCompletableFunction
import kotlin.coroutines.EmptyCoroutineContext

class DidomiDeviceConsentUpdateMapper(
    private val provider: DidomiDeviceConsentStateProvider
) : Function<DeviceConsents, Single<ConsentState<DeviceConsents>>> {

    override fun apply(deviceConsents: DeviceConsents): Single<ConsentState<DeviceConsents>> {
        val isDeviceConsentUpdated = provider.isDeviceConsentUpdated
        // Decided carries the same deviceConsents and is emitted only after the completable step
        // completes; if any step fails, that error is emitted instead.
        return rxSingle(EmptyCoroutineContext) { isDeviceConsentUpdated.getUseCaseResultValue() }
            .doOnSuccess(ActionConsumer(3, deviceConsents, provider))
            .flatMapCompletable(ConsentCompletableFunction(22, deviceConsents, provider))
            .toSingleDefault(ConsentState.Decided(deviceConsents))
    }
}
