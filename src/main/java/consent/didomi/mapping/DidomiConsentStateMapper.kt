package consent.didomi.mapping

import app.consent5.NotSetConsent
import app.consent7.DeviceConsents
import com.obnomex.feature.consent.device.analytics.LocalDeviceConsentState
import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.core.SingleSource
import com.obnomex.plugin.consent.didomi.DidomiDeviceConsentStateProvider
import consent.DidomiAction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// mapperType 0 resolves whether the TCF consent is set, any other value maps that result to a consent state.
class DidomiConsentStateMapper(
    private val provider: DidomiDeviceConsentStateProvider,
    private val mapperType: Int,
) : Function<Any, Single<out Any>> {

    /**
     * Input must match mapperType: the app-launch values for 0, a Boolean otherwise, or the cast throws
     * ClassCastException.
     */
    override fun apply(input: Any): Single<out Any> {
        return when (mapperType) {
            0 -> {
                input as Map<*, *>
                val isTcfConsentSetUseCase = provider.didomiIsTcfConsentSetUseCase
                // Only the first event is used; if the subject completes without emitting, the
                // Single fails with NoSuchElementException.
                isTcfConsentSetUseCase.didomiSdk.didomiHolder
                    .firstOrError()
                    .flatMap(DidomiAction.INIT_CHECK as Function<Any, SingleSource<Didomi>>)
                    .map(DidomiAction.SHOULD_COLLECT)
                    .map { shouldShowConsentUI ->
                        shouldShowConsentUI as Boolean
                        isTcfConsentSetUseCase.taggingPlan.trackLocalConsentState(
                            if (shouldShowConsentUI) LocalDeviceConsentState.NOT_SET else LocalDeviceConsentState.SET
                        )
                        !shouldShowConsentUI
                    }
            }
            else -> {
                val isConsentSet = input as Boolean
                if (isConsentSet) {
                    // Fails when the purposes give no device consent.
                    (provider.getDeviceConsentFromPurposes.getDeviceConsent() as Maybe<DeviceConsents>)
                        .toSingle()
                        .flatMap(DidomiDeviceConsentUpdateMapper(provider))
                } else {
                    // When consent is not set, device consents are never fetched.
                    Single.just(NotSetConsent)
                }
            }
        }
    }
}
