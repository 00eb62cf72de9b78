/*
 * Converts GamAdData to and from a JSON object with Moshi. Field names are matched against a
 * prebuilt options table, and each value is passed to a child adapter for String or Map<String,
 * String>. Unknown keys are skipped.
 */
package com.obnomex.plugin.displayad.gam.breakvertising.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class GamAdDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamAdData>() {
    /**
     * Order matters here: selectName returns 0 for adUnitId and 1 for targeting, which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitId", "targeting")

    private val adUnitIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adUnitId")

    private val targetingAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java,
            String::class.java), emptySet(), "targeting")

    override fun fromJson(reader: JsonReader): GamAdData {
        var adUnitId: String? = null
        var targeting: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for adUnitId throws at once. A repeated key overwrites the
                // earlier value.
                0 -> adUnitId = adUnitIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnitId", "adUnitId", reader)
                1 -> targeting = targetingAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names give -1. Both the name and its value are skipped so the
                    // reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing adUnitId throws only after the whole object has been consumed. An absent
        // targeting stays null.
        return GamAdData(
                adUnitId = adUnitId ?: throw Util.missingProperty("adUnitId", "adUnitId", reader),
                targeting = targeting
        )
    }

    override fun toJson(writer: JsonWriter, value: GamAdData?) {
        // A null GamAdData is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitId")
        adUnitIdAdapter.toJson(writer, value.adUnitId)
        writer.name("targeting")
        targetingAdapter.toJson(writer, value.targeting)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(GamAdData)") }
}
