/*
 * Applies a consent override requested by a background action. It tags the request, waits for the
 * first Didomi instance that DidomiSdk publishes, runs DidomiAction.INIT_CHECK and then
 * DISAGREE_ALL on it, and reads the resulting device consents. It then sends those consents as a
 * user-action update for the prefixed device id. Success and failure are each tagged, and
 * coroutine cancellation is passed on to the caller.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import app.layout5.BackgroundActionHandler
import consentanalytics.IxviZoTaggingPlan
import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import app.platform.DeviceIdProvider
import consent.DidomiAction
import app.consent7.DeviceConsents
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

class ConsentOverrideBackgroundActionHandler @Inject constructor(
    private val didomiSdk: DidomiSdk,
    private val getDeviceConsentFromPurposes: GetDeviceConsentFromPurposesUseCase,
    private val updateDeviceConsent: DefaultUpdateDeviceConsentUseCase,
    private val deviceIdProvider: DeviceIdProvider,
    private val ixviZoTaggingPlan: IxviZoTaggingPlan,
) : BackgroundActionHandler {
    override suspend fun runConsentOverride() {
        ixviZoTaggingPlan.onConsentOverrideRequested()

        // A failure at any step ends the run here. Only the error's class name is tagged and the
        // method returns normally.
        try {
            // Waits for the first Didomi instance before applying the override
            SingleFlatMap(ObservableElementAtSingle(didomiSdk.didomiHolder, 0L, null), DidomiAction.INIT_CHECK as Function<Any, SingleSource<Didomi>>)
                .map(DidomiAction.DISAGREE_ALL)
                .await()

            // A null result ends the method early, and neither success nor error is tagged.
            val deviceConsents = getDeviceConsentFromPurposes.getDeviceConsent().awaitSingleOrNull() as DeviceConsents? ?: return
            updateDeviceConsent.updateDeviceConsent(deviceIdProvider.getPrefixedDeviceId(), deviceConsents, DeviceConsentRemoteUpdateReason.USER_ACTION)
                .await()

            // Reached only once the consent update has completed.
            ixviZoTaggingPlan.onConsentOverrideSuccess()
        } catch (t: Throwable) {
            // Rethrowing cancellation lets the coroutine stop as asked instead of carrying on as
            // if it had finished.
            if (t is CancellationException) throw t

            ixviZoTaggingPlan.onConsentOverrideError(t.javaClass.simpleName)
        }
    }
}
