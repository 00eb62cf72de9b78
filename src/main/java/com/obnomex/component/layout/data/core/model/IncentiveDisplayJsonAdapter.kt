/*
 * Reads and writes IncentiveDisplay as a JSON object whose single required key "variant" holds a
 * string. fromJson skips any other keys and throws when variant is null or absent, while toJson
 * writes the one field back.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncentiveDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<IncentiveDisplay?>() {
    /**
     * The single option makes selectName return 0 for "variant" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variant")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "variant")

    /**
     * The capacity of 38 is the exact length of the appended text.
     */
    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(IncentiveDisplay)") }

    override fun fromJson(reader: JsonReader): IncentiveDisplay {
        var variant: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    variant = stringAdapter.fromJson(reader)
                    if (variant == null) {
                        throw Util.unexpectedNull("variant", "variant", reader)
                    }
                }

            }
        }
        reader.endObject()

        // An empty object such as {} ends here with a missing-property error.
        if (variant == null) {
            throw Util.missingProperty("variant", "variant", reader)
        }

        return IncentiveDisplay(variant)
    }

    /**
     * Throws on a null value rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IncentiveDisplay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variant")
        stringAdapter.toJson(writer, value_.variant)
        writer.endObject()
    }
}
