package com.obnomex.plugin.consent.dummy.tv

import app.consent5.CombinedFlowProvider
import app.consent7.DeviceConsents
import app.reactive.CallableValueSource
import app.reactive.ValueSource
import app.sources.ValueSources
import javax.inject.Inject

class DummyDeviceConsentStateProvider @Inject constructor(
    val deviceConsentStorage: DummyDeviceConsentStorage,
) : CombinedFlowProvider<DeviceConsents>() {
    override fun createSource(): ValueSource<DeviceConsents> {
        // storage.consent is read at the moment createSource runs.
        return ValueSources.just(deviceConsentStorage.consent)
    }

    /**
     * mapInput and buildResult pass the consent through unchanged.
     */
    override fun mapInput(solutionConsent: DeviceConsents): ValueSource<DeviceConsents> {
        return ValueSources.just(solutionConsent)
    }

    override fun buildResult(deviceConsent: DeviceConsents): CallableValueSource<DeviceConsents> {
        return CallableValueSource { deviceConsent }
    }
}
