/*
 * Converts Progress to and from a JSON object in which startTitle and endTitle are required and
 * non-null, while tcResume and live are optional. fromJson gathers values in any key order and
 * passes the nested live object to the Live adapter obtained from Moshi. It then checks the two
 * required strings and builds Progress. toJson writes all four keys in a fixed order through the
 * same adapters.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProgressJsonAdapter(moshi: Moshi) : JsonAdapter<Progress>() {
    /**
     * The index of each name here is the branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTitle",
        "endTitle",
        "tcResume",
        "live"
    )
    /**
     * Shared by both title fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startTitle")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "tcResume")
    /**
     * Errors from the nested Live adapter, such as a missing startTimestamp, propagate out of this
     * fromJson.
     */
    private val nullableLiveAdapter: JsonAdapter<Live?> = moshi.adapter(Live::class.java, emptySet(), "live")

    override fun fromJson(reader: JsonReader): Progress {
        // Null means the key has not been seen yet; both titles must be non-null once the loop
        // ends.
        var startTitle: String? = null
        var endTitle: String? = null
        var tcResume: Int? = null
        var live: Live? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only a JSON null is rejected; an empty string passes as a value.
                    startTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startTitle",
                        "startTitle",
                        reader
                    )
                }

                1 -> {
                    endTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endTitle",
                        "endTitle",
                        reader
                    )
                }

                // tcResume and live treat null and absence alike.
                2 -> tcResume = nullableIntAdapter.fromJson(reader)

                3 -> live = nullableLiveAdapter.fromJson(reader)

                -1 -> {
                    // The name must be skipped before its value because selectName leaves it
                    // unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // For example, {"startTitle":"a"} fails with missingProperty for endTitle, while
        // {"startTitle":"a","endTitle":"b"} gives a Progress with tcResume and live null.
        return Progress(
            startTitle = startTitle ?: throw missingProperty("startTitle", "startTitle", reader),
            endTitle = endTitle ?: throw missingProperty("endTitle", "endTitle", reader),
            tcResume = tcResume,
            live = live
        )
    }

    override fun toJson(writer: JsonWriter, value: Progress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTitle")
        stringAdapter.toJson(writer, value.startTitle)
        writer.name("endTitle")
        stringAdapter.toJson(writer, value.endTitle)
        writer.name("tcResume")
        nullableIntAdapter.toJson(writer, value.tcResume)
        writer.name("live")
        nullableLiveAdapter.toJson(writer, value.live)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 = 21 for the prefix + 8 for Progress + 1 for the bracket.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Progress")
            append(')')
        }
    }
}
