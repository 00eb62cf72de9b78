/*
 * Converts LocalExplicitDeviceConsent to and from a JSON object with five keys. Reading looks up
 * each name in a fixed option list and passes its value to a Boolean or String adapter taken from
 * the Moshi instance at construction. Writing always emits all five names in one fixed order,
 * whatever their values.
 */
package com.obnomex.feature.consent.device.data.disk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalExplicitDeviceConsentJsonAdapter(moshi: Moshi) : JsonAdapter<LocalExplicitDeviceConsent>() {
    /**
     * selectName returns positions in this list, so the order must match cases 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adTargetingConsent", "analyticsConsent", "personalization", "multiDeviceMatching", "tcString")
    /**
     * The boxed Boolean type is requested so that a JSON null becomes a null flag instead of
     * failing; all four flags share this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adTargetingConsent")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tcString")
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(LocalExplicitDeviceConsent)") }
    override fun fromJson(reader: JsonReader): LocalExplicitDeviceConsent {
        reader.beginObject()
        var adTargetingConsent: Boolean? = null
        var analyticsConsent: Boolean? = null
        var personalization: Boolean? = null
        var multiDeviceMatching: Boolean? = null
        var tcString: String? = null
        // A key that never appears leaves its variable null, and a key that appears twice keeps
        // its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a name not in the list, selectName returns -1 without consuming it, so
                    // the name and then its value are both skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> adTargetingConsent = booleanAdapter.fromJson(reader)
                1 -> analyticsConsent = booleanAdapter.fromJson(reader)
                2 -> personalization = booleanAdapter.fromJson(reader)
                3 -> multiDeviceMatching = booleanAdapter.fromJson(reader)
                4 -> tcString = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LocalExplicitDeviceConsent(
            adTargetingConsent = adTargetingConsent,
            analyticsConsent = analyticsConsent,
            personalization = personalization,
            multiDeviceMatching = multiDeviceMatching,
            tcString = tcString,
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalExplicitDeviceConsent?) {
        if (value == null) {
            // A null value is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adTargetingConsent")
        booleanAdapter.toJson(writer, value.adTargetingConsent)
        writer.name("analyticsConsent")
        booleanAdapter.toJson(writer, value.analyticsConsent)
        writer.name("personalization")
        booleanAdapter.toJson(writer, value.personalization)
        writer.name("multiDeviceMatching")
        booleanAdapter.toJson(writer, value.multiDeviceMatching)
        writer.name("tcString")
        stringAdapter.toJson(writer, value.tcString)
        writer.endObject()
    }
}
