/*
 * Sends device consent updates to the consents backend. create turns the consent list and any
 * encoded vendor string into a payload through ConsentPayloadFactory. It then calls updateConsents
 * with the platform code and the device id. The returned Completable delivers its completion or
 * error on the Android main thread.
 */
package com.obnomex.feature.consent.device.data.api

import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import app.consent7.ConsentString
import com.obnomex.feature.consent.common.api.ConsentPayloadFactory
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.utils.platform.inject.PlatformCode
import consent.ConsentUrlProvider
import consents.api.ConsentsService
import app.consent2.UsersApiProvider
import consents.api.DeviceConsentServer
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class DeviceConsentServerImpl @Inject constructor(
    @PlatformCode private val platformCode: String,
    okHttpClient: OkHttpClient,
    consentUrlProvider: ConsentUrlProvider,
    consentPayloadFactory: ConsentPayloadFactory
) : DeviceConsentServer {

    /**
     * The service is created on the first access to value and reused for later calls.
     */
    private val apiService = lazy { UsersApiProvider(okHttpClient, consentUrlProvider, 1).invoke() as ConsentsService }

    override fun create(deviceId: String, consentList: ArrayList<ConsentDetails>, vendorConsent: ConsentString?): Completable {
        val payload = ConsentPayloadFactory.createPayload(
            (vendorConsent as? ConsentString.EncodedConsent)?.encodedTcString,
            consentList
        )
        // The request is made by the service's Completable, and observeOn only moves its result
        // onto the main thread.
        return CompletableObserveOn(apiService.value.updateConsents(platformCode, deviceId, payload), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }
}
