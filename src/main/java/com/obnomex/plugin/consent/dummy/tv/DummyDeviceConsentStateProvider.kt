package com.obnomex.plugin.consent.dummy.tv

import app.consent5.CombinedFlowProvider
import app.consent7.DeviceConsents
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableValueSource
import io.reactivex.rxjava3.internal.operators.single.SingleJust as ValueSource
import javax.inject.Inject

class DummyDeviceConsentStateProvider @Inject constructor(
    val deviceConsentStorage: DummyDeviceConsentStorage,
) : CombinedFlowProvider() {
    override fun createSource(): ValueSource<DeviceConsents> {
        // storage.consent is read at the moment createSource runs.
        return ValueSource(deviceConsentStorage.consent)
    }

    /**
     * mapInput and buildResult pass the consent through unchanged.
     */
    override fun mapInput(solutionConsent: Any): ValueSource<DeviceConsents> {
        return ValueSource(solutionConsent as DeviceConsents)
    }

    override fun buildResult(deviceConsent: DeviceConsents): CallableValueSource<DeviceConsents> {
        return CallableValueSource { deviceConsent }
    }
}
