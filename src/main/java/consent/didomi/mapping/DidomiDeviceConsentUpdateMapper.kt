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
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxCompletable
import kotlin.coroutines.EmptyCoroutineContext

class DidomiDeviceConsentUpdateMapper(
    private val provider: DidomiDeviceConsentStateProvider
) : Function<DeviceConsents, Single<ConsentState>> {

    override fun apply(deviceConsents: DeviceConsents): Single<ConsentState> {
        val isDeviceConsentUpdated = provider.isDeviceConsentAlreadyUpdatedUseCase
        // Decided carries the same deviceConsents and does not wait for the sync below; if reading
        // the already-updated flag fails, that error is emitted instead.
        return rxSingle(EmptyCoroutineContext) { isDeviceConsentUpdated.loadDeviceConsentAlreadyUpdated() }
            .doOnSuccess { isUpdatedOnServer ->
                // Syncs only when every consent is explicit and the server is not yet updated.
                // The update runs on the IO scheduler; its errors are dropped.
                // Once the update completes, the synced consents are remembered as already updated,
                // so the next start does not sync them again; a failed update leaves them unmarked.
                if (deviceConsents.allExplicit() && !isUpdatedOnServer) {
                    val deviceId = (provider.deviceIdProvider as DeviceIdProviderImpl).getPrefixedDeviceId()
                    provider.updateDeviceConsentUseCase
                        .updateDeviceConsent(deviceId, deviceConsents, DeviceConsentRemoteUpdateReason.STARTUP_SYNC)
                        .subscribeOn(Schedulers.io())
                        .andThen(rxCompletable(EmptyCoroutineContext) {
                            provider.updateDeviceConsentAlreadyUpdatedUseCase.setDeviceConsentAlreadyUpdated(true)
                        })
                        .onErrorComplete()
                        .subscribe()
                }
            }
            .map<ConsentState> { ConsentState.Decided(deviceConsents) }
    }
}
