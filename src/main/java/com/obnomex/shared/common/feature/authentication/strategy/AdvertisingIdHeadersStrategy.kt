/*
 * Adds one header whose value is a JSON object holding the advertising ID, keyed by where it came
 * from, plus an os_consent flag. addHeaders reads the ID from the supplier's Google source, wraps
 * it as an Availability, picks the key and values from it, and serializes the object into the
 * header.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import advertisingid.AdvertisingIdSupplier
import advertisingid.Availability
import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import headers.AdHeadersStrategy
import javax.inject.Inject
import okhttp3.Request
import org.json.JSONObject
import com.obnomex.plugin.advertisingid.google.data.GoogleAdvertisingIdSource
import tokens.TokenAction

@Instrumented
class AdvertisingIdHeadersStrategy @Inject constructor(private val advertisingIdSupplier: AdvertisingIdSupplier) : AdHeadersStrategy {

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        // Falls back to Availability.Unknown when the source is not a GoogleAdvertisingIdSource or
        // its advertisingId is null.
        val currentValue: Availability = ((advertisingIdSupplier as AdvertisingIdStore).advertisingIdSource as? GoogleAdvertisingIdSource)?.advertisingId
            ?.let { Availability.Available(it, "google_advertising_id") } ?: Availability.Unknown
        // Uses a fixed key when the Availability carries no origin.
        val origin = currentValue.origin ?: "unknown_advertising_id"
        val jsonObject = JSONObject()
        // With no ID the key gets "0" and consent is false. For example, ID "abc" gives
        // {"google_advertising_id":"abc","os_consent":true}.
        if (currentValue.value == null) {
            jsonObject.put(origin, "0")
            jsonObject.put("os_consent", false)
        } else {
            jsonObject.put(origin, currentValue.value)
            jsonObject.put("os_consent", true)
        }

        builder.addHeader("X-Auth-additional-ad-ids", JSONObjectInstrumentation.toString(jsonObject))
        // Both branches add the header, so this strategy reports success either way.
        return true
    }

    override fun setCallback(callback: TokenAction) {
        // no op
    }
}
