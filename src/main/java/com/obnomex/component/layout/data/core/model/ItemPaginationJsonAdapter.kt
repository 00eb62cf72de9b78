/*
 * Reads and writes ItemPagination as a JSON object with the keys itemsPerPage, nextPage and
 * totalItems. Two child adapters split the work: one handles the required int counts and the other
 * the optional nextPage. fromJson gathers values into nullable locals in any key order and skips
 * unknown keys. It checks the required keys only after the object has closed.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<ItemPagination>() {

    private val options: JsonReader.Options = JsonReader.Options.of("itemsPerPage", "nextPage", "totalItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "itemsPerPage"
    )

    /**
     * The boxed Integer type lets a JSON null read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "nextPage"
    )

    override fun fromJson(reader: JsonReader): ItemPagination {
        var itemsPerPage: Int? = null
        var nextPage: Int? = null
        var totalItems: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    itemsPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsPerPage", "itemsPerPage", reader)
                }
                1 -> {
                    // There is no null check here, so an explicit null and a missing key both
                    // leave nextPage null, and the two cannot be told apart after parsing.
                    nextPage = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalItems", "totalItems", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemPagination(
            itemsPerPage = itemsPerPage ?: throw Util.missingProperty("itemsPerPage", "itemsPerPage", reader),
            nextPage = nextPage,
            totalItems = totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader))
    }

    override fun toJson(writer: JsonWriter, value: ItemPagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemsPerPage")
        intAdapter.toJson(writer, value.itemsPerPage)
        writer.name("nextPage")
        // A null nextPage goes straight to the writer, and whether the key appears in the output
        // depends on the writer's null serialization setting.
        nullableIntAdapter.toJson(writer, value.nextPage)
        writer.name("totalItems")
        intAdapter.toJson(writer, value.totalItems)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 equals 21 + 14 + 1, which is the label's exact length.
        return StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("ItemPagination").append(')') }.toString()
    }
}
