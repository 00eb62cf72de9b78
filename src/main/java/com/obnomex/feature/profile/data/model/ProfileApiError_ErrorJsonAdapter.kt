/*
 * Reads and writes ProfileApiError.Error as a JSON object with a required status (Int) and message
 * (String), using Moshi's adapter for each type. fromJson gathers both fields in any order and
 * skips unknown names. It checks for missing fields only after the object ends. toJson writes
 * status and then message.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileApiError_ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileApiError.Error>() {
    /**
     * The order here sets what selectName returns: 0 for status, 1 for message and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val statusAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(), "status",
        )

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(), "message",
        )

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(ProfileApiError.Error)")
        }

    override fun fromJson(reader: JsonReader): ProfileApiError.Error {
        var status: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"message":"gone","status":404,"x":true} gives Error(404, "gone") with x
            // skipped, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> status =
                    statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status",
                        reader,
                    )
                1 -> message =
                    messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message", "message",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status or message throws a JsonDataException naming that field, and a JSON
        // null for either field also fails instead of producing a null.
        return ProfileApiError.Error(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProfileApiError.Error?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
            writer.beginObject()
            writer.name("status")
            statusAdapter.toJson(writer, status)
            writer.name("message")
            messageAdapter.toJson(writer, message)
            writer.endObject()
        }
}
