/*
 * Converts Live to and from JSON, requiring startTimestamp and letting endTimestamp be absent or
 * null. fromJson reads keys in any order into boxed locals, then checks the required one before
 * building Live. toJson writes both keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LiveJsonAdapter(moshi: Moshi) : JsonAdapter<Live>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTimestamp", "endTimestamp")
    /**
     * Used for the required startTimestamp; the ?: check after each read turns a null result into
     * unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTimestamp")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "endTimestamp")

    override fun fromJson(reader: JsonReader): Live {
        // Boxed so that null can mean the key has not been seen yet.
        var startTimestamp: Long? = null
        var endTimestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; an absent key fails below with missingProperty.
                0 -> startTimestamp = longAdapter.fromJson(reader) ?: throw unexpectedNull("startTimestamp", "startTimestamp", reader)
                // Null and absence both leave endTimestamp null.
                1 -> endTimestamp = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Skips the unread name, then its value, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"endTimestamp":5} fails with missingProperty for startTimestamp.
        return Live(
                startTimestamp = startTimestamp ?: throw missingProperty("startTimestamp", "startTimestamp", reader),
                endTimestamp = endTimestamp
        )
    }

    override fun toJson(writer: JsonWriter, value: Live?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimestamp")
        longAdapter.toJson(writer, value.startTimestamp)
        writer.name("endTimestamp")
        nullableLongAdapter.toJson(writer, value.endTimestamp)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 = 21 for the prefix + 4 for Live + 1 for the bracket.
        return buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Live")
            append(')')
        }
    }
}
