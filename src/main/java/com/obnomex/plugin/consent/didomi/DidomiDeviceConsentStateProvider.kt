/*
 * Builds the Single behind Didomi device consent: it waits for config state, initializes the
 * Didomi SDK, then runs two mapping stages, each given this provider. Nothing runs until the
 * Single is subscribed, and each subscription repeats the whole chain, SDK initialization
 * included.
 */
package com.obnomex.plugin.consent.didomi

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import com.obnomex.component.config.domain.Config
import app.consent5.FlowProvider
import consent.didomi.mapping.DidomiConsentStateMapper as ConsentStateFunction
import app.platform.DeviceIdProvider
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.IsDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import com.obnomex.plugin.consent.didomi.domain.usecase.DidomiIsTcfConsentSetUseCase
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import javax.inject.Inject

class DidomiDeviceConsentStateProvider @Inject constructor(
    val didomiSdk: DidomiSdk,
    val config: Config,
    val didomiIsTcfConsentSetUseCase: DidomiIsTcfConsentSetUseCase,
    val isDeviceConsentAlreadyUpdatedUseCase: IsDeviceConsentAlreadyUpdatedUseCase,
    val updateDeviceConsentAlreadyUpdatedUseCase: UpdateDeviceConsentAlreadyUpdatedUseCase,
    val updateDeviceConsentUseCase: DefaultUpdateDeviceConsentUseCase,
    val getDeviceConsentFromPurposes: GetDeviceConsentFromPurposesUseCase,
    val deviceIdProvider: DeviceIdProvider
) : FlowProvider {

    override fun getFlow(): SingleFlatMap<*, *> {
        // Requires the injected Config to be a ConfigImpl; any other implementation makes this
        // cast throw ClassCastException.
        val configState = (config as ConfigImpl).observeConfigState()
        val mappedConfigState = SingleDoOnSuccess(configState) { didomiSdk.initialize() }
        // Stage 0 starts only after initialize() returns, since doOnSuccess runs its action before
        // passing the value downstream.
        val initState = SingleFlatMap(mappedConfigState, ConsentStateFunction(this, 0))
        // Stage 1 receives stage 0's result; an error from any step skips the remaining steps and
        // reaches the subscriber.
        return SingleFlatMap(initState, ConsentStateFunction(this, 1))
    }
}
