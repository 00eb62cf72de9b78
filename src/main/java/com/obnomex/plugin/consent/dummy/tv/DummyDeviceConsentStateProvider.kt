/*
 * Supplies device consents to the CombinedFlowProvider pipeline from the shared dummy storage,
 * passing each value through unchanged.
 */
package com.obnomex.plugin.consent.dummy.tv

import app.consent5.CombinedFlowProvider
import app.consent7.DeviceConsents
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import javax.inject.Inject

class DummyDeviceConsentStateProvider @Inject constructor(
    val deviceConsentStorage: DummyDeviceConsentStorage,
) : CombinedFlowProvider() {
    override fun createSource(): SingleJust<DeviceConsents> {
        // Reads the storage once, when the Single is built. A later change to consent is not seen
        // by that Single.
        return SingleJust(deviceConsentStorage.consent)
    }

    override fun mapInput(solutionConsent: Any): SingleJust<DeviceConsents> {
        // Throws ClassCastException if the input is not a DeviceConsents.
        return SingleJust(solutionConsent as DeviceConsents)
    }

    override fun buildResult(deviceConsent: DeviceConsents): SingleFromCallable<DeviceConsents> {
        return SingleFromCallable { deviceConsent }
    }
}
