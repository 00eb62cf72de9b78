package consent.didomi.mapping

import app.consent5.ConsentState
import app.consent7.DeviceConsents
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.shared.common.feature.platform.DeviceIdProviderImpl
import feature.consent.device.loadDeviceConsentAlreadyUpdated
import feature.consent.device.setDeviceConsentAlreadyUpdated
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxCompletable
import kotlin.coroutines.EmptyCoroutineContext

class DidomiDeviceConsentUpdateMapper(
    private val provider: DidomiDeviceConsentStateProvider
) : Function<DeviceConsents, Single<ConsentState>> {

    override fun apply(deviceConsents: DeviceConsents): Single<ConsentState> {
        val isDeviceConsentUpdated = provider.isDeviceConsentAlreadyUpdatedUseCase
        // Decided carries the same deviceConsents and is emitted only after the completable step
        // completes; if any step fails, that error is emitted instead.
        return rxSingle(EmptyCoroutineContext) { isDeviceConsentUpdated.loadDeviceConsentAlreadyUpdated() }
            .doOnSuccess { isUpdatedOnServer ->
                // Syncs only when every consent is explicit and the server is not yet updated.
                // The update runs on the IO scheduler; its errors are dropped.
                if (deviceConsents.allExplicit() && !isUpdatedOnServer) {
                    val deviceId = (provider.deviceIdProvider as DeviceIdProviderImpl).getPrefixedDeviceId()
                    provider.updateDeviceConsentUseCase
                        .updateDeviceConsent(deviceId, deviceConsents, DeviceConsentRemoteUpdateReason.STARTUP_SYNC)
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete()
                        .subscribe()
                }
            }
            .flatMapCompletable { isUpdatedOnServer ->
                // The synced consents are remembered as already updated, so the next start does
                // not sync them again.
                if (deviceConsents.allExplicit() && !isUpdatedOnServer) {
                    rxCompletable(EmptyCoroutineContext) {
                        provider.updateDeviceConsentAlreadyUpdatedUseCase.setDeviceConsentAlreadyUpdated(true)
                    }
                } else {
                    Completable.complete()
                }
            }
            .toSingleDefault<ConsentState>(ConsentState.Decided(deviceConsents))
    }
}
