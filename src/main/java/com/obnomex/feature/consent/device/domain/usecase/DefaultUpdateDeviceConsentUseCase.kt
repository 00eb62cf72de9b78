/*
 * Saves a device consent locally and then on the server as one Completable, and reports the
 * outcome to the tagging plan and the config sink. updateDeviceConsent chains a deferred local
 * save, whose errors are dropped, in front of the server step built by getAsbsolute. On completion
 * the remote update is tracked and the consent is applied through ConfigSink. On failure the error
 * is tagged and then handed to DeviceConsentErrorMapper.
 */
package com.obnomex.feature.consent.device.domain.usecase

import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import app.consent7.DeviceConsents
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.feature.consent.device.data.DefaultDeviceConsentRepository
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsentRepositoryImpl
import com.obnomex.feature.consent.device.domain.DeviceConsentRepository
import com.obnomex.feature.consent.device.domain.LocalExplicitDeviceConsentRepository
import com.obnomex.feature.consent.device.domain.model.DeviceConsentPartiallyUnsetException
import app.config6.ConfigSink
import feature.consent.device.DeviceConsentErrorMapper
import javax.inject.Inject

class DefaultUpdateDeviceConsentUseCase @Inject constructor(
    val deviceConsentRepository: DeviceConsentRepository,
    val localExplicitDeviceConsentRepository: LocalExplicitDeviceConsentRepository,
    val deviceConsentConsumer: ConfigSink,
    val deviceConsentTaggingPlan: DeviceConsentTaggingPlan
) {

    /**
     * Only assembles the chain. On success the steps run in this order: local save, remote step,
     * trackRemoteConsentUpdate with the given reason (which may be null), then applyConfig. A
     * partially set consent still saves locally before it fails.
     */
    fun updateDeviceConsent(
        deviceId: String,
        deviceConsent: DeviceConsents,
        remoteUpdateReason: DeviceConsentRemoteUpdateReason?
    ): CompletableResumeNext {
        // This cast throws ClassCastException when the method runs if any other implementation is
        // injected.
        val localRepository = localExplicitDeviceConsentRepository as LocalExplicitDeviceConsentRepositoryImpl
        // Deferring holds back saveDeviceConsent until subscription. onErrorComplete turns a local
        // failure into completion, so the remote step still runs and doOnError never sees that
        // failure.
        val saveLocally = CompletableDefer { localRepository.saveDeviceConsent(deviceConsent) }.onErrorComplete()
        // The same value fills the three trailing slots of CompletablePeek below.
        val emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        // Local save first, then the remote one
        val update = CompletablePeek(
            CompletableAndThenCompletable(saveLocally, deviceConsent.getAsbsolute(deviceId)),
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            { deviceConsentTaggingPlan.trackRemoteConsentUpdate(remoteUpdateReason) },
            emptyAction,
            emptyAction,
            emptyAction
        )
            .doOnComplete { deviceConsentConsumer.applyConfig(deviceConsent) }
            .doOnError { deviceConsentTaggingPlan.onExplicitConsentUpdateFailed() }
        // Any error from the server call or the partial-consent check reaches
        // DeviceConsentErrorMapper after doOnError has run, and the Completable the mapper returns
        // takes the place of the failed one.
        return CompletableResumeNext(update, DeviceConsentErrorMapper)
    }

    /**
     * allFormsSet is checked when updateDeviceConsent assembles the chain, not at subscription, so
     * resubscribing never switches branches.
     */
    private fun DeviceConsents.getAsbsolute(
        deviceId: String
    ): io.reactivex.rxjava3.core.Completable = if (allFormsSet()) {
        (deviceConsentRepository as DefaultDeviceConsentRepository).server.create(
            deviceId,
            ArrayList(consents),
            vendorDetails.consentString
        )
    } else {
        // With any form unset the server is never called; DeviceConsentPartiallyUnsetException is
        // passed to io.reactivex.rxjava3.core.Completable.f instead.
        io.reactivex.rxjava3.core.Completable.error(DeviceConsentPartiallyUnsetException())
    }
}
