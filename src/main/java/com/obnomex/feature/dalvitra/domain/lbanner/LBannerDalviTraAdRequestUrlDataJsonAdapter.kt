/*
 * Converts JSON objects to LBannerDalviTraAdRequestUrlData and back by hand, using one Moshi
 * adapter per field type, each fetched once at construction. fromJson matches each key against
 * options, keeps the last value seen for a repeated key, and builds the object only after
 * endObject, so a missing host is reported once the whole object has been read. toJson writes all
 * six keys in a fixed order, and reading that output back gives the same field values.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Reads and writes LBannerDalviTraAdRequestUrlData. Only host is required; every other key may be
 * absent or null.
 */
class LBannerDalviTraAdRequestUrlDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<LBannerDalviTraAdRequestUrlData>() {
    /**
     * Indices 0 to 5 select the when branches in fromJson, so reordering or inserting a key here
     * without changing those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host", "hostTargetingSeparator", "targetingKeysSeparator", "targeting", "cuePoints",
        "duration"
    )

    private val hostAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "host"
    )

    /**
     * Fetched once and reused for both separator keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "hostTargetingSeparator"
    )

    private val targetingAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java, String::class.java
        ),
        emptySet(), "targeting"
    )

    private val cuePointsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ),
        emptySet(), "cuePointsInSeconds"
    )

    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "durationInSeconds"
    )

    /**
     * Each field starts as null, so an optional key that never appears stays null in the result.
     */
    override fun fromJson(reader: JsonReader): LBannerDalviTraAdRequestUrlData {
        var host: String? = null
        var hostTargetingSeparator: String? = null
        var targetingKeysSeparator: String? = null
        var targeting: Map<String, String>? = null
        var cuePoints: List<Long>? = null
        var duration: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not;
                    // e.g. {"host":"h","extra":[1,2],"duration":30} gives host h, duration 30 and
                    // every other field null.
                    reader.skipName()
                    reader.skipValue()
                }

                // A literal null for host fails here at once, while an absent host fails only
                // after the object is finished.
                0 -> host = hostAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "host", "host", reader
                )

                // An optional key accepts an explicit null, which overwrites any value an earlier
                // copy of the same key set.
                1 -> hostTargetingSeparator = stringAdapter.fromJson(reader)
                2 -> targetingKeysSeparator = stringAdapter.fromJson(reader)
                3 -> targeting = targetingAdapter.fromJson(reader)
                4 -> cuePoints = cuePointsAdapter.fromJson(reader)
                5 -> duration = durationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LBannerDalviTraAdRequestUrlData(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            hostTargetingSeparator = hostTargetingSeparator,
            targetingKeysSeparator = targetingKeysSeparator,
            targeting = targeting,
            cuePointsInSeconds = cuePoints,
            durationInSeconds = duration,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LBannerDalviTraAdRequestUrlData?) {
        // A null value is refused rather than written, so callers that need nulls must go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // Null optional fields are still passed to their adapters; whether they appear as null or
        // are dropped depends on the writer's serializeNulls setting.
        writer.name("host")
        hostAdapter.toJson(writer, value_.host)
        writer.name("hostTargetingSeparator")
        stringAdapter.toJson(writer, value_.hostTargetingSeparator)
        writer.name("targetingKeysSeparator")
        stringAdapter.toJson(writer, value_.targetingKeysSeparator)
        writer.name("targeting")
        targetingAdapter.toJson(writer, value_.targeting)
        // The JSON keys cuePoints and duration differ from the property names, so a rename on
        // either side must keep these names in step with options.
        writer.name("cuePoints")
        cuePointsAdapter.toJson(writer, value_.cuePointsInSeconds)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.durationInSeconds)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(LBannerDalviTraAdRequestUrlData)"
}
