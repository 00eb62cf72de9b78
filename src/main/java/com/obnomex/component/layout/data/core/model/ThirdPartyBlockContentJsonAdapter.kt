/*
 * Converts a JSON object with reference, payload and title keys into a ThirdPartyBlockContent and
 * back, with one Moshi delegate adapter per field. fromJson stores each known key in a local and
 * skips unknown keys. It builds the object only after the closing brace, so required fields are
 * checked once the whole object has been read. reference and payload must be present and non-null,
 * while title may be absent or null. toJson writes the three names in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThirdPartyBlockContentJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyBlockContent>() {
    /**
     * selectName returns the position in this list, so indices 0, 1 and 2 in the when branches
     * depend on this key order.
     */
    private val options = JsonReader.Options.of("reference", "payload", "title")
    private val referenceAdapter = moshi.adapter<String>(String::class.java, emptySet(), "reference")
    /**
     * Values go through Moshi's generic object handling, so nested objects become maps, arrays
     * become lists and numbers become doubles.
     */
    private val payloadAdapter =
        moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "payload"
        )
    private val titleAdapter = moshi.adapter<Title>(Title::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ThirdPartyBlockContent {
        reader.beginObject()
        var reference: String? = null
        var payload: Map<String, Any?>? = null
        var title: Title? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reference =
                    referenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
                1 -> payload =
                    payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
                // An explicit JSON null leaves title null instead of failing.
                2 -> title = titleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ThirdPartyBlockContent(
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThirdPartyBlockContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reference")
        referenceAdapter.toJson(writer, value_.reference)
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ThirdPartyBlockContent)") }
}
