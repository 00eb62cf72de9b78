/*
 * Converts ProfileEntity.Avatar to and from JSON. fromJson matches names against a five-entry
 * options table and builds the avatar once the object ends. Only id is required; the four other
 * fields are optional strings that stay null when absent or null. toJson writes all five names in
 * the table's order.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi's codegen makes for ProfileEntity.Avatar; Moshi finds it by name.
 */
@Suppress("DEPRECATION", "unused", "RedundantVisibilityModifier")
public class ProfileEntity_AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEntity.Avatar>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson. Reordering one without the other
     * sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "section", "type",
        "imageExternalKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One nullable string adapter serves name, section, type and imageExternalKey; the field name
     * passed is only that of the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Capacity 42: 21 characters for GeneratedJsonAdapter(, 20 for ProfileEntity.Avatar and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileEntity.Avatar").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileEntity.Avatar {
        var id: String? = null
        var name: String? = null
        var section: String? = null
        var type: String? = null
        var imageExternalKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here; an absent id fails after the loop with
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> section = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> imageExternalKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileEntity.Avatar(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            section = section,
            type = type,
            imageExternalKey = imageExternalKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileEntity.Avatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("imageExternalKey")
        nullableStringAdapter.toJson(writer, value_.imageExternalKey)
        writer.endObject()
    }
}
