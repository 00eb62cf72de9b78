/*
 * Reads and writes LegalPageEntity.Unknown, which keeps only the required type string. Every other
 * field of the object is skipped on read, so writing the value back produces an object with type
 * alone.
 */
package com.obnomex.feature.staticcontent.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalPageEntity_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<LegalPageEntity.Unknown>() {
    /**
     * There is a single option, so selectName yields 0 for type and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): LegalPageEntity.Unknown {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null type throws here, while a missing one throws later, when
                    // the object is built.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegalPageEntity.Unknown(type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LegalPageEntity.Unknown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the label: 21 for the prefix, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("LegalPageEntity.Unknown").append(')')
        }
}
