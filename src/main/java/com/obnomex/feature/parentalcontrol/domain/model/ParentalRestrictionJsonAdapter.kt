/*
 * Reads and writes ParentalRestriction as a JSON object with keys max_csa_id and maxCsaCode, and
 * one String adapter serves both. Unlike the request body adapter, a missing or null key just
 * leaves its field null, so {} yields both fields null.
 */
package com.obnomex.feature.parentalcontrol.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParentalRestrictionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParentalRestriction>() {
    /**
     * Position matters: selectName returns 0 for max_csa_id and 1 for maxCsaCode.
     */
    private val options: Options =
        Options.of("max_csa_id", "maxCsaCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "maxCsaId")

    override fun fromJson(reader: JsonReader): ParentalRestriction {
        var maxCsaId: String? = null
        var maxCsaCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value or a repeated key simply overwrites the field and raises no error.
                0 -> maxCsaId = stringAdapter.fromJson(reader)
                1 -> maxCsaCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParentalRestriction(maxCsaId = maxCsaId, maxCsaCode = maxCsaCode)
    }

    override fun toJson(writer: JsonWriter, value: ParentalRestriction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key names must stay in step with the options above and the @Json names on the
        // model.
        writer.name("max_csa_id")
        stringAdapter.toJson(writer, value.maxCsaId)
        writer.name("maxCsaCode")
        stringAdapter.toJson(writer, value.maxCsaCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ParentalRestriction").append(')')
        }
}
