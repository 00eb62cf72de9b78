/*
 * Reads and writes HeartbeatData as a JSON object with one session key and hands the nested value
 * to the adapter Moshi supplies for HeartbeatSessionData. fromJson goes through every name in the
 * object, keeps the last session value it reads and skips unknown names. It fails if session is
 * null or missing. toJson refuses a null value and writes the object with its single field.
 */
package com.obnomex.feature.heartbeat.domain.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartbeatData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session")

    private val heartbeatSessionDataAdapter: JsonAdapter<HeartbeatSessionData> =
            moshi.adapter(HeartbeatSessionData::class.java, emptySet(), "session")

    override fun fromJson(reader: JsonReader): HeartbeatData {
        var session: HeartbeatSessionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once with unexpectedNull. A repeated session key
                    // overwrites the value read before it.
                    session = heartbeatSessionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
                            "session", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartbeatData(
                session = session ?: throw Util.missingProperty("session", "session", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HeartbeatData?) {
        if (value == null) {
            // A null top-level value cannot be written by this adapter. Callers that need to write
            // null have to wrap it with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        heartbeatSessionDataAdapter.toJson(writer, value.session)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("HeartbeatData").append(')')
    }
}
