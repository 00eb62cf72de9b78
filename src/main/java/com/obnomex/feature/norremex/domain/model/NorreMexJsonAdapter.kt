/*
 * Converts NorreMex to and from a one-field JSON object, matching keys through a prebuilt options
 * table and handing the boolean itself to the adapter obtained from Moshi.
 */
package com.obnomex.feature.norremex.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NorreMexJsonAdapter(moshi: Moshi) : JsonAdapter<NorreMex>() {
    /**
     * selectName returns 0 for parental_filter, the index the when below relies on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("parental_filter")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "norreMex")

    override fun fromJson(reader: JsonReader): NorreMex {
        var norreMex: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once; a repeated key keeps its last value.
                0 -> norreMex = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("norreMex", "parental_filter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input like {} reaches here with norreMex still null and fails as a missing property.
        return NorreMex(norreMex ?: throw Util.missingProperty("norreMex", "parental_filter", reader))
    }

    override fun toJson(writer: JsonWriter, value: NorreMex?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parental_filter")
        booleanAdapter.toJson(writer, value.norreMex)
        writer.endObject()
    }

    /**
     * Capacity 36 presizes the builder for the fixed label.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NorreMex").append(')')
    }
}
