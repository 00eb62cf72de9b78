/*
 * Reads and writes TcfConsentDetailsFromPurposeIds as a JSON object with four integer-array
 * fields. fromJson matches each name against options by index and decodes its value with one
 * shared Set<Int> adapter. It skips unknown names and keeps the last value seen for a repeated
 * name. A null value throws at once. Once the object closes, any field never seen throws. toJson
 * writes the four fields in a fixed order.
 */
package com.obnomex.plugin.consent.tcf.utils.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [TcfConsentDetailsFromPurposeIds].
 */
class TcfConsentDetailsFromPurposeIdsJsonAdapter(moshi: Moshi) : JsonAdapter<TcfConsentDetailsFromPurposeIds>() {
    /**
     * The index order here sets the when branches in fromJson, from 0 for adTargeting to 3 for
     * analytics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adTargeting",
        "multiDeviceMatching",
        "personalization",
        "analytics")
    /**
     * One adapter serves all four fields. The "adTargeting" name only labels it in error messages,
     * and the empty set means no qualifier annotations.
     */
    private val setOfIntAdapter: JsonAdapter<Set<Int>> = moshi.adapter(
        Types.newParameterizedType(MutableSet::class.java, Int::class.javaObjectType),
        emptySet(),
        "adTargeting")

    override fun fromJson(reader: JsonReader): TcfConsentDetailsFromPurposeIds {
        reader.beginObject()
        var adTargeting: Set<Int>? = null
        var multiDeviceMatching: Set<Int>? = null
        var personalization: Set<Int>? = null
        var analytics: Set<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are dropped, so extra fields in the input do
                    // not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of being stored, and a repeated key
                    // overwrites the earlier set.
                    adTargeting = setOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "adTargeting", "adTargeting", reader)
                }
                1 -> {
                    multiDeviceMatching = setOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiDeviceMatching", "multiDeviceMatching", reader)
                }
                2 -> {
                    personalization = setOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "personalization", "personalization", reader)
                }
                3 -> {
                    analytics = setOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "analytics", "analytics", reader)
                }
            }
        }
        reader.endObject()
        // A field still null here was absent from the input. For example, {"adTargeting":[1]}
        // fails on multiDeviceMatching.
        return TcfConsentDetailsFromPurposeIds(
                adTargeting = adTargeting ?: throw Util.missingProperty(
                        "adTargeting", "adTargeting", reader),
                multiDeviceMatching = multiDeviceMatching ?: throw Util.missingProperty(
                        "multiDeviceMatching", "multiDeviceMatching", reader),
                personalization = personalization ?: throw Util.missingProperty(
                        "personalization", "personalization", reader),
                analytics = analytics ?: throw Util.missingProperty(
                        "analytics", "analytics", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TcfConsentDetailsFromPurposeIds?) {
        // Writing null is refused. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adTargeting")
        setOfIntAdapter.toJson(writer, value_.adTargeting)
        writer.name("multiDeviceMatching")
        setOfIntAdapter.toJson(writer, value_.multiDeviceMatching)
        writer.name("personalization")
        setOfIntAdapter.toJson(writer, value_.personalization)
        writer.name("analytics")
        setOfIntAdapter.toJson(writer, value_.analytics)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(TcfConsentDetailsFromPurposeIds)") }
}
