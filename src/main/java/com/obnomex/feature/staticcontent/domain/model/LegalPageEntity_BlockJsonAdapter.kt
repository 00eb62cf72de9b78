/*
 * Moshi adapter for LegalPageEntity.Block. fromJson matches each key against a fixed name table,
 * collects the values into locals, and builds the Block once the object closes. toJson writes the
 * four fields back under their JSON names. The required strings go through a non-null adapter,
 * while title uses a nullable one.
 */
package com.obnomex.feature.staticcontent.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalPageEntity_BlockJsonAdapter(moshi: Moshi) : JsonAdapter<LegalPageEntity.Block>() {
    /**
     * The order of these names sets the indexes that selectName returns, which the when branches
     * below depend on. The JSON key "md" fills mdUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "md")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    public override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(LegalPageEntity.Block)").toString()

    public override fun fromJson(reader: JsonReader): LegalPageEntity.Block {
        var type: String? = null
        var id: String? = null
        var title: String? = null
        var mdUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in the table give -1 and are skipped along with their values, so extra
            // fields are tolerated. If a key appears twice, its later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // while a key that is missing entirely is caught after the loop by
                // missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                // A null title and an absent title both leave title as null.
                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> mdUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdUrl", "md", reader)
            }
        }
        reader.endObject()
        // For example, {"type":"x","id":"a"} with no "md" key reaches this point with mdUrl still
        // null and throws missingProperty for mdUrl.
        return LegalPageEntity.Block(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title,
            mdUrl = mdUrl ?: throw Util.missingProperty("mdUrl", "md", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LegalPageEntity.Block?) {
        // A null Block is rejected here rather than written as JSON null, so callers that need to
        // write nulls must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("md")
        stringAdapter.toJson(writer, value_.mdUrl)
        writer.endObject()
    }
}
