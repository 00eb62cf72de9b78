/*
 * Reads and writes SfrPartnerDataResponse by delegating to the Success or Failure adapter. On
 * reading, the key set of the JSON object picks the adapter. On writing, the runtime subtype picks
 * it.
 */
package plugin.sfr.user

import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse

import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse as PartnerDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SfrPartnerDataResponseAdapter(moshi: Moshi) : JsonAdapter<PartnerDataResponse>() {

    /**
     * Both subtype adapters are resolved once, at construction. The factory does not match the
     * subtypes, so this lookup does not return this adapter again.
     */
    private val successAdapter = moshi.adapter(SfrPartnerDataResponse.Success::class.java)
    private val failureAdapter = moshi.adapter(SfrPartnerDataResponse.Failure::class.java)

    override fun fromJson(reader: JsonReader): PartnerDataResponse? {
        // The whole value is read as a map before choosing. A JSON array, primitive or null fails
        // this cast and throws.
        val json = reader.readJsonValue() as Map<*, *>

        return when {
            // partnerUserId is checked first, so an object with both keys parses as Success. A
            // null result from a matched adapter throws instead of being returned.
            json.containsKey("partnerUserId") -> successAdapter.fromJsonValue(json)
                ?: throw Exception("Failed to parse SfrPartnerDataResponse.Success")
            json.containsKey("") -> failureAdapter.fromJsonValue(json)
                ?: throw Exception("Failed to parse SfrPartnerDataResponse.Failure")
            else -> throw Exception("Failed to parse SfrPartnerDataResponse")
        }
    }

    /**
     * A null value, or any subtype besides Success and Failure, falls to else and throws.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDataResponse?) {
        when (value) {
            is SfrPartnerDataResponse.Success -> successAdapter.toJson(writer, value)
            is SfrPartnerDataResponse.Failure -> failureAdapter.toJson(writer, value)
            else -> throw Exception("Failed to parse SfrPartnerDataResponse")
        }
    }
}
