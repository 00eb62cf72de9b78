/*
 * Moshi adapter for DalviTraBrParams that maps four optional JSON keys to nullable fields. The
 * jingles value goes to the DalviTraJingles adapter that Moshi resolves, so nested jingle lists
 * are decoded through that chain. Reading accepts any key order and skips unknown keys. Writing
 * emits the four keys in a fixed order.
 */
package com.obnomex.feature.dalvitra.domain.requester

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DalviTraBrParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DalviTraBrParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "skippableAdsActivation",
        "skippableAdsProgressTime",
        "skippableAdsSkipAll",
        "jingles"
    )

    /**
     * The boxed Boolean type is requested so that the value can be null. Both
     * skippableAdsActivation and skippableAdsSkipAll use this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "skippableAdsActivation"
    )

    /**
     * The boxed Long type lets skippableAdsProgressTime stay null when it is absent from the JSON.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "skippableAdsProgressTime"
    )

    private val jinglesAdapter: JsonAdapter<DalviTraJingles?> = moshi.adapter(
        DalviTraJingles::class.java,
        emptySet(),
        "jingles"
    )

    override fun fromJson(reader: JsonReader): DalviTraBrParams? {
        reader.beginObject()
        var skippableAdsActivation: Boolean? = null
        var skippableAdsProgressTime: Long? = null
        var skippableAdsSkipAll: Boolean? = null
        var jingles: DalviTraJingles? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> skippableAdsActivation = booleanAdapter.fromJson(reader)
                1 -> skippableAdsProgressTime = longAdapter.fromJson(reader)
                2 -> skippableAdsSkipAll = booleanAdapter.fromJson(reader)
                3 -> jingles = jinglesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // The value is skipped together with the unknown name so that the reader stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required. An empty object {} gives a DalviTraBrParams with all four fields
        // null. If a key appears twice, the last value read wins.
        return DalviTraBrParams(
            skippableAdsActivation,
            skippableAdsProgressTime,
            skippableAdsSkipAll,
            jingles
        )
    }

    override fun toJson(writer: JsonWriter, value: DalviTraBrParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skippableAdsActivation")
        booleanAdapter.toJson(writer, value.skippableAdsActivation)
        writer.name("skippableAdsProgressTime")
        longAdapter.toJson(writer, value.skippableAdsProgressTime)
        writer.name("skippableAdsSkipAll")
        booleanAdapter.toJson(writer, value.skippableAdsSkipAll)
        writer.name("jingles")
        jinglesAdapter.toJson(writer, value.jingles)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DalviTraBrParams)"
    }
}
