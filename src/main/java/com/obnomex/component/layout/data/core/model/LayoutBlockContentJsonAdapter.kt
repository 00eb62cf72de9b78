/*
 * Converts a LayoutBlockContent to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches each against options and hands the value to that field's adapter, keeping the
 * results in local variables. Only after the object is closed does it check that every required
 * field arrived, and then it builds the instance. toJson writes the fields with the same adapters
 * in a fixed order. Title is the only field that may be absent or null; a missing or null value
 * for any of the other five fails the read.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Types
import bag.Item as Item2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LayoutBlockContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutBlockContent>() {
    /**
     * The position of each name here is the index selectName returns, and the numbered branches in
     * fromJson depend on it, so reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "theme",
            "title",
            "blockTemplateId",
            "items",
            "pagination",
            "contentTemplateId"
        )
    )
    private val themeAdapter: JsonAdapter<BlockTheme> = moshi.adapter<BlockTheme>(BlockTheme::class.java, emptySet(), "theme")
    private val titleAdapter: JsonAdapter<Title?> = moshi.adapter<Title?>(Title::class.java, emptySet(), "title")
    /**
     * One String adapter serves both blockTemplateId and contentTemplateId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "blockTemplateId")
    private val itemsAdapter: JsonAdapter<List<Item2>> = moshi.adapter<List<Item2>>(
        Types.newParameterizedType(List::class.java, Item2::class.java),
        emptySet(),
        "items"
    )
    private val paginationAdapter: JsonAdapter<ItemPagination> = moshi.adapter<ItemPagination>(ItemPagination::class.java, emptySet(), "pagination")

    /**
     * The capacity 40 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(LayoutBlockContent)") }

    override fun fromJson(reader: JsonReader): LayoutBlockContent {
        reader.beginObject()
        // Each local starts null so that after the loop a null means the key never appeared (or,
        // for title, held null); a repeated key simply overwrites the earlier value.
        var title: Title? = null
        var theme: BlockTheme? = null
        var blockTemplateId: String? = null
        var pagination: ItemPagination? = null
        var contentTemplateId: String? = null
        var items: List<Item2>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its value must be consumed, otherwise the next
                    // hasNext or selectName would land inside the skipped value.
                    reader.skipName(); reader.skipValue()
                    continue
                }
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // differs from the missingProperty error raised after the loop when the key is
                // absent.
                0 -> theme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> blockTemplateId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("blockTemplateId", "blockTemplateId", reader)
                3 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                4 -> pagination = paginationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                5 -> contentTemplateId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentTemplateId", "contentTemplateId", reader)
            }
        }
        reader.endObject()

        // For example, an object with theme, blockTemplateId, items and pagination but no
        // contentTemplateId is read to its end and then fails here with missingProperty; the first
        // missing field in argument order is the one reported.
        return LayoutBlockContent(
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            title = title,
            blockTemplateId = blockTemplateId ?: throw Util.missingProperty("blockTemplateId", "blockTemplateId", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
            contentTemplateId = contentTemplateId ?: throw Util.missingProperty("contentTemplateId", "contentTemplateId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayoutBlockContent?) {
        // Null is rejected instead of written. Fields go out in this fixed order, whatever order
        // they were read in.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("theme"); themeAdapter.toJson(writer, value_.theme)
        writer.name("title"); titleAdapter.toJson(writer, value_.title)
        writer.name("blockTemplateId"); stringAdapter.toJson(writer, value_.blockTemplateId)
        writer.name("items"); itemsAdapter.toJson(writer, value_.items)
        writer.name("pagination"); paginationAdapter.toJson(writer, value_.pagination)
        writer.name("contentTemplateId"); stringAdapter.toJson(writer, value_.contentTemplateId)
        writer.endObject()
    }
}
