/*
 * Converts SearchHit to and from a JSON object with the required keys "item" and "metadata". Each
 * value goes to the adapter Moshi supplies for Item or for SearchHitMetaData. Both adapters are
 * looked up once at construction, so a missing adapter fails when this adapter is created, not
 * during parsing.
 */
package com.obnomex.feature.search.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import bag.Item

class SearchHitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchHit>() {
    /**
     * selectName yields 0 for "item", 1 for "metadata" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item", "metadata")
    private val itemAdapter: JsonAdapter<Item> =
        moshi.adapter(
            Item::class.java,
            emptySet(),
            "item",
        )
    private val metaDataAdapter: JsonAdapter<SearchHitMetaData> =
        moshi.adapter(
            SearchHitMetaData::class.java,
            emptySet(),
            "metadata",
        )

    /**
     * Capacity 31 is exact: 21 prefix characters, 9 for the class name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(")
            append("SearchHit")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SearchHit {
        // Locals stay null until their key appears, which is how an absent key is detected after
        // the loop.
        var item: Item? = null
        var metadata: SearchHitMetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    item =
                        itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "item",
                            "item",
                            reader,
                        )

                1 ->
                    metadata =
                        metaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "metadata",
                            "metadata",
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
        // item is checked before metadata, so when both are missing the error names item.
        return SearchHit(
            item = item ?: throw Util.missingProperty("item", "item", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SearchHit?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, item then metadata, each through its own adapter.
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.name("metadata")
        metaDataAdapter.toJson(writer, value.metadata)
        writer.endObject()
    }
}
