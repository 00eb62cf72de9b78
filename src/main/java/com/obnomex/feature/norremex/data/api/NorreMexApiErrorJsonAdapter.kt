/*
 * Converts a JSON object to and from NorreMexApiError one field at a time, handing each value to
 * Moshi's Int or String adapter.
 */
package com.obnomex.feature.norremex.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes NorreMexApiError. Unknown names are skipped, and a null or absent "code"
 * or "message" throws rather than defaulting.
 */
class NorreMexApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NorreMexApiError>() {
    /**
     * The order of names matters: selectName returns 0 for "code" and 1 for "message", and the
     * when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): NorreMexApiError {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code fails right here. If a name appears twice, the later value
                // overwrites the earlier one.
                0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so {"code":401} is read fully and then fails
        // here for the missing "message".
        return NorreMexApiError(
            code = code ?: throw missingProperty("code", "code", reader),
            message = message ?: throw missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NorreMexApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both fields are always written, in the fixed order code then message, whatever order
        // they had when read.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(NorreMexApiError)") }
    }
}
