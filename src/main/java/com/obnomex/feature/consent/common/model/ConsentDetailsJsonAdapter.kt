/*
 * Reads and writes ConsentDetails as a JSON object with the fields type, consent and form. Each
 * field is handed to its own adapter, obtained from the given Moshi instance. When reading, field
 * names are matched against a prebuilt options table, and the index selects the adapter. Writing
 * emits the three fields in a fixed order.
 */
package com.obnomex.feature.consent.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentDetails>() {
    /**
     * The order here fixes the indices that selectName returns (type 0, consent 1, form 2), which
     * the branches in fromJson rely on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "consent", "form")

    val typeAdapter: JsonAdapter<ConsentDetails.Type> =
        moshi.adapter(ConsentDetails.Type::class.java, emptySet(), "type")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "consent")

    val formAdapter: JsonAdapter<ConsentDetails.Form> =
        moshi.adapter(ConsentDetails.Form::class.java, emptySet(), "form")

    override fun fromJson(reader: JsonReader): ConsentDetails {
        reader.beginObject()
        var type: ConsentDetails.Type? = null
        var consent: Boolean? = null
        var form: ConsentDetails.Form? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any known field throws at once rather than leaving the
                // field unset.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent", "consent", reader)
                2 -> form = formAdapter.fromJson(reader) ?: throw Util.unexpectedNull("form", "form", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields must appear. If a name repeats, the last value read wins. For example,
        // an object with only type and consent reaches this point with form still null and throws
        // a missing-property error.
        return ConsentDetails(
            type ?: throw Util.missingProperty("type", "type", reader),
            consent ?: throw Util.missingProperty("consent", "consent", reader),
            form ?: throw Util.missingProperty("form", "form", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("consent")
        booleanAdapter.toJson(writer, value_.consent)
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ConsentDetails)") }
}
