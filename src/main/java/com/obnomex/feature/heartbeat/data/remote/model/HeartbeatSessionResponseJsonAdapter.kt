/*
 * Reads and writes HeartbeatSessionResponse as JSON from a single sessionId string. fromJson
 * accepts the key in any position among unknown keys, which are skipped. It throws on a JSON null
 * or a missing key. toJson writes just that key.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatSessionResponse>() {
    /**
     * The key is matched exactly as sessionId, so a differently spelled name such as session_id
     * goes to the skip branch and then causes missingProperty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * The capacity 46 matches the result: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("HeartbeatSessionResponse").append(')')
        }

    /**
     * An empty string is accepted as a valid sessionId; only null or absence throws.
     */
    override fun fromJson(reader: JsonReader): HeartbeatSessionResponse {
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionId",
                    "sessionId",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartbeatSessionResponse(sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader))
    }

    /**
     * Null is refused; nullSafe is needed to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HeartbeatSessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
