/*
 * Maps SearchHitMetaData to and from a JSON object with the single required key "item_type", which
 * becomes the Kotlin property itemType. Other keys are skipped, and a null or absent value throws.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchHitMetaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchHitMetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item_type")
    /**
     * The name passed here is the Kotlin property, itemType, not the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "itemType",
        )

    /**
     * Capacity 39 is exact: 21 prefix characters, 17 for the class name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
            append("SearchHitMetaData")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SearchHitMetaData {
        var itemType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull gets the Kotlin name first and the JSON key second; a JSON null
                // for item_type fails here.
                0 ->
                    itemType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "itemType",
                            "item_type",
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return SearchHitMetaData(
            itemType = itemType ?: throw Util.missingProperty("itemType", "item_type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchHitMetaData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is written rather than the property name, so the output can be read back by
        // fromJson.
        writer.name("item_type")
        stringAdapter.toJson(writer, value.itemType)
        writer.endObject()
    }
}
