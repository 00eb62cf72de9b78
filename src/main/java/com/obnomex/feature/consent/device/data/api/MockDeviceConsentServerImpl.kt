package com.obnomex.feature.consent.device.data.api

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.config6.ConfigSink
import app.consent7.ConsentString
import com.obnomex.feature.consent.common.model.ConsentDetails
import consents.api.DeviceConsentServer
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

/**
 * Device consent server that sends nothing.
 */
class MockDeviceConsentServerImpl @Inject constructor(
    deviceConsentConsumer: ConfigSink
) : DeviceConsentServer {

    /**
     * Completes at once without any request.
     */
    override fun create(
        deviceId: String,
        consentList: java.util.ArrayList<ConsentDetails>,
        vendorConsent: ConsentString?
    ): Completable = CompletableEmpty.INSTANCE
}
