/*
 * Reads the pairingRefreshInterval app-launch config value once, at construction, parses it as a
 * JSON array of numbers and stores each entry multiplied by 1,000 as a millisecond interval.
 */
package com.obnomex.feature.pairing.domain.tv.controller

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.JSONUncheckedException
import com.obnomex.feature.pairing.data.tv.repository.ConfigPairingTokenRefreshIntervalRepository
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import com.obnomex.feature.pairing.domain.tv.repository.PairingTokenRefreshIntervalRepository

class DefaultPairingTokenStatusRefreshIntervalsController @Inject constructor(
    intervalRepository: PairingTokenRefreshIntervalRepository,
) : PairingTokenStatusRefreshIntervalsController {

    val refreshIntervalsMillis: LongArray
    var intervalCount: Int = 0

    init {
        // Both casts expect the config-backed repository and ConfigImpl; any other implementation
        // throws ClassCastException here.
        val map = ((intervalRepository as ConfigPairingTokenRefreshIntervalRepository).config as ConfigImpl).getAppLaunchValues()
        val jsonArray = try {
            // A value that is not a JSON array throws JSONException, rethrown below as an
            // unchecked exception; a value of "[5, 30]" ends up as [5000, 30000].
            JSONArray(ConfigImpl.getRequiredValue(map, "pairingRefreshInterval"))
        } catch (e: JSONException) {
            throw JSONUncheckedException(e.message, e.cause)
        }
        // Configured intervals are converted to milliseconds
        refreshIntervalsMillis = LongArray(jsonArray.length()) { jsonArray.getLong(it) * 1_000 }
    }
}
