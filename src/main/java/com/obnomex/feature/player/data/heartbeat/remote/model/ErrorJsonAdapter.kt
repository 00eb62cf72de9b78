/*
 * Reads and writes Error as a JSON object with status and message keys, using Int and String
 * adapters looked up once from Moshi. fromJson collects both values into nullable locals while
 * looping over the keys. It constructs Error only after endObject, so either key order is
 * accepted.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * 27 = 21 prefix characters + 5 for Error + 1 for the closing paren.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Error").append(')') }
    
    override fun fromJson(reader: JsonReader): Error {
        var status: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for status is rejected here rather than stored; the
                    // error names both the Kotlin property and the JSON key.
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    // Extra keys in the error object are skipped, so additional server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object reaches this point still null, e.g. {"status":404} fails on
        // message.
        return Error(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value_.status)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
