/*
 * Maps AntiAdSkipConfig to and from a JSON object with two required numeric keys, reading both
 * through one Long adapter. fromJson accepts the keys in any order, skips unknown ones, and builds
 * the config only after endObject. toJson writes both keys in a fixed order.
 */
package com.obnomex.feature.dalvitra.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AntiAdSkipConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AntiAdSkipConfig>() {
    private val options = JsonReader.Options.of("postFastForwardDelay", "checkNextBreakWithin")

    /**
     * Fetched once at construction and reused for both keys.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "postFastForwardDelay")

    override fun toString() = "GeneratedJsonAdapter(AntiAdSkipConfig)"

    override fun fromJson(reader: JsonReader): AntiAdSkipConfig {
        reader.beginObject()
        var postFastForwardDelay: Long? = null
        var checkNextBreakWithin: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here with unexpectedNull, before the rest
                // of the object is read.
                0 -> postFastForwardDelay = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postFastForwardDelay", "postFastForwardDelay", reader)

                1 -> checkNextBreakWithin = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkNextBreakWithin", "checkNextBreakWithin", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, after the whole object has been consumed; e.g.
        // {"postFastForwardDelay":500} raises missingProperty for checkNextBreakWithin.
        return AntiAdSkipConfig(postFastForwardDelay ?: throw Util.missingProperty(
            "postFastForwardDelay", "postFastForwardDelay", reader
        ),
            checkNextBreakWithin ?: throw Util.missingProperty(
                "checkNextBreakWithin", "checkNextBreakWithin", reader
            ))
    }

    override fun toJson(writer: JsonWriter, value_: AntiAdSkipConfig?) {
        // Nulls are refused rather than written; wrap the adapter with nullSafe() where a value
        // may be null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("postFastForwardDelay")
        longAdapter.toJson(writer, value_.postFastForwardDelay)
        writer.name("checkNextBreakWithin")
        longAdapter.toJson(writer, value_.checkNextBreakWithin)
        writer.endObject()
    }
}
