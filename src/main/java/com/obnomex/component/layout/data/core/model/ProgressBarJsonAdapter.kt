/*
 * Maps a ProgressBar to a JSON object with progressValue, startTitle and endTitle, and back again.
 * fromJson scans keys in any order, parks each value in a nullable local and skips unknown keys.
 * Only after endObject does it check that all three values were present before building the model.
 * toJson writes the three keys in a fixed order using the same two adapters.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressBarJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressBar>() {

    /**
     * Indices 0 to 2 of this table select the matching branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "progressValue",
            "startTitle",
            "endTitle",
        )

    /**
     * In Kotlin, Int::class.java is the primitive int class, so this asks Moshi for its int
     * adapter.
     */
    private val progressValueAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "progressValue")

    /**
     * Shared by both title fields, since each is a plain required String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startTitle")

    override fun fromJson(reader: JsonReader): ProgressBar {
        var progressValue: Int? = null
        var startTitle: String? = null
        var endTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws
                // immediately rather than at the end.
                0 -> progressValue =
                    progressValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progressValue", "progressValue", reader)
                1 -> startTitle =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTitle", "startTitle", reader)
                2 -> endTitle =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endTitle", "endTitle", reader)
                -1 -> { // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"progressValue": 40, "startTitle": "A"}, the loop ends with endTitle still null, so
        // construction fails naming endTitle.
        return ProgressBar(
            progressValue = progressValue ?: throw Util.missingProperty(
                "progressValue",
                "progressValue",
                reader,
            ),
            startTitle = startTitle ?: throw Util.missingProperty("startTitle", "startTitle", reader),
            endTitle = endTitle ?: throw Util.missingProperty("endTitle", "endTitle", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProgressBar?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("progressValue")
        progressValueAdapter.toJson(writer, value.progressValue)
        writer.name("startTitle")
        stringAdapter.toJson(writer, value.startTitle)
        writer.name("endTitle")
        stringAdapter.toJson(writer, value.endTitle)
        writer.endObject()
    }

    /**
     * 33 is the exact length: 20 for GeneratedJsonAdapter, 11 for ProgressBar and 2 for the
     * parentheses.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ProgressBar").append(')')
    }
}
