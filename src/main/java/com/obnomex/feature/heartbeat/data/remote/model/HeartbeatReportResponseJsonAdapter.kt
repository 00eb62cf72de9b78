/*
 * Reads and writes HeartbeatReportResponse as JSON. The single view_information entry is passed to
 * whatever ViewInformation adapter Moshi supplies. fromJson skips every other key, throws on a
 * JSON null, and throws after the object ends if the entry never appeared. toJson writes only that
 * one field.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatReportResponse>() {
    /**
     * Only view_information is known here, so selectName returns 0 for it and -1 for everything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("view_information")

    private val viewInformationAdapter: JsonAdapter<ViewInformation> =
        moshi.adapter(ViewInformation::class.java, emptySet(), "viewInformation")

    /**
     * The capacity 45 matches the result: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("HeartbeatReportResponse").append(')')
        }

    /**
     * When view_information appears more than once, the last occurrence is kept. The earlier
     * values are still fully parsed, so an invalid earlier value also throws.
     */
    override fun fromJson(reader: JsonReader): HeartbeatReportResponse {
        var viewInformation: ViewInformation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> viewInformation =
                    viewInformationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewInformation",
                        "view_information",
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
        return HeartbeatReportResponse(viewInformation = viewInformation ?: throw Util.missingProperty(
            "viewInformation",
            "view_information",
            reader
        ))
    }

    /**
     * Null is refused; nullSafe is needed to write a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HeartbeatReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view_information")
        viewInformationAdapter.toJson(writer, value_.viewInformation)
        writer.endObject()
    }
}
