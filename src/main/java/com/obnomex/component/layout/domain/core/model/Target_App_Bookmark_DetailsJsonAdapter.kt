/*
 * Reads and writes Target.App.Bookmark.Details as a JSON object with the keys id, title, type and
 * state, using Moshi. The JSON key state carries the isBookmarked Boolean, so the property name
 * and the wire name differ, and the error calls name both. Reading fills nullable locals in one
 * pass over the members and checks the required ones only after the object closes. Writing emits
 * all four keys in a fixed order.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_App_Bookmark_DetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.Bookmark.Details>() {
    /**
     * Positions 0 to 3 line up with the when branches in fromJson. The fourth entry is the wire
     * name state, not isBookmarked.
     */
    private val options = Options.of("id", "title", "type", "state")

    /**
     * This one String adapter serves both id and type, because both are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * The wire key state maps to isBookmarked. In Kotlin, Boolean::class.java is the JVM primitive
     * boolean type.
     */
    private val isBookmarkedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBookmarked")

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(Target.App.Bookmark.Details)") }

    override fun fromJson(reader: JsonReader): Target.App.Bookmark.Details {
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var isBookmarked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // Both names go into the error: isBookmarked as the property and state as the JSON
                // key. This way a message points at the key that appears in the payload.
                3 -> isBookmarked = isBookmarkedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmarked",
                        "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title may be absent or null, and in both cases it stays null. id, type and state must
        // each have appeared with a non-null value. For {"id":"a","type":"b"} the read fails at
        // isBookmarked, reported as the missing key state.
        return Target.App.Bookmark.Details(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            isBookmarked = isBookmarked ?: throw Util.missingProperty("isBookmarked",
                "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.Bookmark.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        idAdapter.toJson(writer, value_.type)
        // The flag is written under the name state, so a value written here reads back through
        // index 3 of options.
        writer.name("state")
        // Writes the flag and closes the object.
        isBookmarkedAdapter.toJson(writer, value_.isBookmarked)
        writer.endObject()
    }
}
