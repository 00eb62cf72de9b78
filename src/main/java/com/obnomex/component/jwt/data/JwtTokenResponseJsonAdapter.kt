/*
 * Reads and writes JwtTokenResponse as an object with a single token field, and hands that field
 * to the Success adapter from Moshi. Reading skips unknown names and fails if token is missing or
 * null, and writing refuses a null response.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult.Success
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Generated Moshi adapter for JwtTokenResponse.
internal class JwtTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JwtTokenResponse>() {
    /**
     * Index 0 from selectName means the name was token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    /**
     * Resolved once, at construction, and the "token" argument only names the field in error
     * messages.
     */
    private val successAdapter: JsonAdapter<Success> = moshi.adapter(Success::class.java,
        emptySet(), "token")

    override fun fromJson(reader: JsonReader): JwtTokenResponse {
        var token: Success? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for token throws at once, and a repeated token keeps the last value.
                0 -> token = successAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} skips other, leaves token null and throws missingProperty.
        return JwtTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JwtTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        successAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(JwtTokenResponse)")
    }
}
