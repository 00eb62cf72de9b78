/*
 * Reads and writes a LayoutDownload as a JSON object through Moshi. fromJson matches each key by
 * its index in options and decodes the value with that field's adapter into a local variable.
 * After closing the object it builds the record, throwing missingProperty for any required field
 * that never appeared. downloadId, ownerId, programContent and videoContent are required and
 * reject explicit null with unexpectedNull; analytics alone may be missing or null. toJson writes
 * the fields in one fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LayoutDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "analytics",
            "downloadId",
            "ownerId",
            "programContent",
            "videoContent"
        )
    )
    private val analyticsAdapter: JsonAdapter<Bag2?> = moshi.adapter<Bag2?>(Bag2::class.java, emptySet(), "analytics")
    /**
     * Shared by downloadId and ownerId, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "downloadId")
    private val programContentAdapter: JsonAdapter<ProgramContent> = moshi.adapter<ProgramContent>(ProgramContent::class.java, emptySet(), "programContent")
    private val videoContentAdapter: JsonAdapter<VideoContent> = moshi.adapter<VideoContent>(VideoContent::class.java, emptySet(), "videoContent")

    /**
     * 36 matches the length of the returned text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(LayoutDownload)") }

    override fun fromJson(reader: JsonReader): LayoutDownload {
        reader.beginObject()
        // A null here marks a key not yet seen; if a key repeats, the last value read wins.
        var analytics: Bag2? = null
        var downloadId: String? = null
        var ownerId: String? = null
        var programContent: ProgramContent? = null
        var videoContent: VideoContent? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields in
                    // the input do not fail the read.
                    reader.skipName(); reader.skipValue()
                    continue
                }
                0 -> analytics = analyticsAdapter.fromJson(reader)
                1 -> downloadId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadId", "downloadId", reader)
                // For example, an object with "downloadId":"d1" and "ownerId":null stops here with
                // unexpectedNull for ownerId before the remaining keys are read.
                2 -> ownerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                3 -> programContent = programContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("programContent", "programContent", reader)
                4 -> videoContent = videoContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoContent", "videoContent", reader)
            }
        }
        reader.endObject()

        // This is reached only after endObject; if several required fields are missing, the first
        // one in argument order is the one reported.
        return LayoutDownload(
            analytics = analytics,
            downloadId = downloadId ?: throw Util.missingProperty("downloadId", "downloadId", reader),
            ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
            programContent = programContent ?: throw Util.missingProperty("programContent", "programContent", reader),
            videoContent = videoContent ?: throw Util.missingProperty("videoContent", "videoContent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayoutDownload?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("analytics"); analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("downloadId"); stringAdapter.toJson(writer, value_.downloadId)
        writer.name("ownerId"); stringAdapter.toJson(writer, value_.ownerId)
        writer.name("programContent"); programContentAdapter.toJson(writer, value_.programContent)
        writer.name("videoContent"); videoContentAdapter.toJson(writer, value_.videoContent)
        writer.endObject()
    }
}
