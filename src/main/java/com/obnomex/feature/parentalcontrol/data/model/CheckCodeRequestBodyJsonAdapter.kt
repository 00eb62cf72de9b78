/*
 * Converts CheckCodeRequestBody to and from a JSON object with one code key, and uses Moshi's
 * String adapter for the value. Reading skips unknown keys but throws if code is absent or null.
 * Writing rejects a null body unless the adapter is wrapped with nullSafe().
 */
package com.obnomex.feature.parentalcontrol.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCodeRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckCodeRequestBody>() {
    /**
     * selectName returns 0 for code and -1 for any other key.
     */
    private val options: Options =
        Options.of("code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "parentalCode")

    override fun fromJson(reader: JsonReader): CheckCodeRequestBody {
        var parentalCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null code throws at once. If the key appears twice, the last value wins.
                0 -> parentalCode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parentalCode",
                        "code",
                        reader
                    )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with no code key seen, so input {} throws missingProperty here.
        return CheckCodeRequestBody(
            parentalCode = parentalCode
                ?: throw Util.missingProperty("parentalCode", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckCodeRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.parentalCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("CheckCodeRequestBody").append(')')
        }
}
