/*
 * Converts a Target.Lock.ContentRatingLock.Attributes to and from a JSON object whose snake_case
 * keys from_title and until_title map to the properties fromTitle and untilTitle. A single String
 * adapter from Moshi serves both fields. Keys may come in any order and unknown keys are ignored.
 * Both keys must still be present with non-null values, or a JsonDataException is thrown.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Target_Lock_ContentRatingLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.ContentRatingLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("from_title", "until_title")

    /**
     * Resolved once at construction and reused for both from_title and until_title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fromTitle")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.ContentRatingLock.Attributes)"

    override fun fromJson(reader: JsonReader): Target.Lock.ContentRatingLock.Attributes {
        var fromTitle: String? = null
        var untilTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fromTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromTitle", "from_title",
                    reader)
                1 -> untilTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("untilTitle",
                    "until_title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first, because selectName leaves an unmatched name
                    // unconsumed when it returns -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"from_title":"A"} sets fromTitle to A and leaves untilTitle null, so this
        // check throws missingProperty naming untilTitle and until_title.
        return Target.Lock.ContentRatingLock.Attributes(
            fromTitle = fromTitle ?: throw Util.missingProperty("fromTitle", "from_title", reader),
            untilTitle = untilTitle ?: throw Util.missingProperty("untilTitle", "until_title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.ContentRatingLock.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_title")
        stringAdapter.toJson(writer, value.fromTitle)
        writer.name("until_title")
        stringAdapter.toJson(writer, value.untilTitle)
        writer.endObject()
    }
}
