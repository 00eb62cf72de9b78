/*
 * Converts JwtResult.Error to and from a JSON object with message and status keys. Reading keeps
 * the last value seen for each key, skips unknown keys and leaves absent ones null, then builds
 * the Error directly. Writing emits message then status.
 */
package com.obnomex.component.jwt.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class JwtResult_ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<JwtResult.Error>() {

    private val options = JsonReader.Options.of( "message", "status")
    private val messageAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    /**
     * The boxed Integer type is used because statusCode is nullable.
     */
    private val statusCodeAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): JwtResult.Error {
        var message: String? = null
        var statusCode: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = messageAdapter.fromJson(reader)
                1 -> statusCode = statusCodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, {"status":401} yields an Error with a null message and statusCode 401.
        return JwtResult.Error(message, statusCode)
    }

    override fun toJson(writer: JsonWriter, value: JwtResult.Error?) {
        if (value == null) {
            // A null Error is rejected outright, so callers must wrap this adapter to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("message")
        messageAdapter.toJson(writer, value.message)

        writer.name("status")
        statusCodeAdapter.toJson(writer, value.statusCode)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 equals the length of GeneratedJsonAdapter(JwtResult.Error), so the builder never has
        // to grow.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("JwtResult.Error")
            append(")")
        }
    }
}
