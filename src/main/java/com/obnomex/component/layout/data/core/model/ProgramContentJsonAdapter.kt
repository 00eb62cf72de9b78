/*
 * Reads and writes ProgramContent JSON objects through Moshi's streaming API. fromJson collects
 * six keys into nullable locals and builds the model once the object ends. It requires id, title,
 * description and pictos, while extraTitle and image may be absent or null. The Kotlin property
 * icons is stored under the JSON key pictos in both directions, so the table and the writer use
 * that key name, not the property name.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProgramContentJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramContent>() {

    /**
     * The branch numbers in fromJson are the indices of this table; for example, pictos is index
     * 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "extraTitle",
            "description",
            "image",
            "pictos",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Typed as nullable because extraTitle may be null; results from the shared stringAdapter, by
     * contrast, are always null-checked.
     */
    private val extraTitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "extraTitle")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Builds the parameterized List<Icon> type at runtime, because a plain class literal cannot
     * carry the element type.
     */
    private val iconsAdapter: JsonAdapter<List<Icon>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Icon::class.java), emptySet(), "icons")

    override fun fromJson(reader: JsonReader): ProgramContent {
        var id: String? = null
        var title: String? = null
        var extraTitle: String? = null
        var description: String? = null
        var image: Image? = null
        var icons: List<Icon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw at once on an explicit null. The error names both the
                // property and its JSON key, which differ only for icons and pictos.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Optional fields keep whatever the adapter returns, so an explicit null and a
                // missing key both end up as null.
                2 -> extraTitle = extraTitleAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                4 -> image = imageAdapter.fromJson(reader)
                5 -> icons = iconsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons", "pictos", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing pictos key fails, while an empty array passes, because only the list reference
        // is checked.
        return ProgramContent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            extraTitle = extraTitle,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            image = image,
            icons = icons ?: throw Util.missingProperty("icons", "pictos", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgramContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        extraTitleAdapter.toJson(writer, value.extraTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("pictos")
        iconsAdapter.toJson(writer, value.icons)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result: 20 for GeneratedJsonAdapter, 14 for ProgramContent and
     * 2 for the parentheses.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProgramContent").append(')')
    }
}
