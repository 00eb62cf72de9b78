/*
 * Reads and writes ConcurrentBlockContent as a JSON object with Moshi. fromJson matches each name
 * against a single option and passes the pagination value to an ItemPagination adapter taken from
 * the Moshi instance. Any other name is skipped. toJson writes the same single key.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcurrentBlockContentJsonAdapter(moshi: Moshi) : JsonAdapter<ConcurrentBlockContent>() {
    private val options = JsonReader.Options.of("pagination")

    /**
     * The ItemPagination adapter is looked up once, when this adapter is built, and is reused for
     * both reading and writing.
     */
    private val itemPaginationAdapter =
        moshi.adapter<ItemPagination>(ItemPagination::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): ConcurrentBlockContent {
        var pagination: ItemPagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for pagination and -1 for any other name, whose name and value
            // are then skipped; for example, {"extra":1,"pagination":{...}} skips extra and reads
            // pagination.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for pagination throws at once, while an absent key is caught
                // after the loop; if the key repeats, the last value wins.
                0 -> pagination = itemPaginationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pagination", "pagination", reader)
            }
        }
        reader.endObject()
        return ConcurrentBlockContent(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConcurrentBlockContent?) {
        // A null value throws here; a caller that needs to write null has to wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        itemPaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ConcurrentBlockContent)") }
}
