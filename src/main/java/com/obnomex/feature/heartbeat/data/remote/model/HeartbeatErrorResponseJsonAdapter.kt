/*
 * Reads and writes HeartbeatErrorResponse as JSON, handing the nested "error" object to the Error
 * adapter obtained from Moshi. HeartbeatRemoteDataSource relies on this adapter to decode error
 * bodies. Unknown keys are skipped, and a missing or null "error" throws.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<Error> =
        moshi.adapter(Error::class.java, emptySet(), "error")

    /**
     * The capacity 44 matches the result: 21 for the prefix, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("HeartbeatErrorResponse").append(')')
        }

    /**
     * Failures inside the nested object come from the Error adapter. This method itself fails only
     * when "error" is null or never appears.
     */
    override fun fromJson(reader: JsonReader): HeartbeatErrorResponse {
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeartbeatErrorResponse(error = error ?: throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        // The nested value is written by the Error adapter in its own field order.
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
