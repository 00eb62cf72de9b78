/*
 * Converts a JSON object into LayoutMetadata and back using Moshi's streaming JsonReader and
 * JsonWriter. While reading, each key is matched against a fixed name table, and its value goes to
 * an adapter that the Moshi instance supplied at construction. The value is then parked in a local
 * variable. The model is built only after the whole object is consumed, and at that point all five
 * values must be present. Writing emits the same five keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LayoutMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutMetadata>() {

    /**
     * selectName returns a key's position in this table, so the order here must match the numbered
     * branches in fromJson. Reordering the names without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "section",
            "theme",
            "title",
            "branding",
        )

    /**
     * One String adapter serves id, section and title, since none of them carries a qualifier
     * annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val themeAdapter: JsonAdapter<LayoutTheme> = moshi.adapter(LayoutTheme::class.java, emptySet(), "theme")

    private val brandingAdapter: JsonAdapter<Branding> = moshi.adapter(Branding::class.java, emptySet(), "branding")

    override fun fromJson(reader: JsonReader): LayoutMetadata {
        var id: String? = null
        var section: String? = null
        var theme: LayoutTheme? = null
        var title: String? = null
        var branding: Branding? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field is required. An explicit JSON null fails here with unexpectedNull,
                // while an absent key is caught later by missingProperty. If a key repeats, the
                // later value overwrites the earlier one.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    section =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("section", "section", reader)
                2 -> theme =
                    (
                        themeAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("theme", "theme", reader)
                        )
                3 -> title =
                    (
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                        )
                4 -> branding =
                    (
                        brandingAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("branding", "branding", reader)
                        )
                -1 -> { // Unknown name, skip it.

                    // A key outside the table, such as "subtitle", yields -1. Both its name and
                    // its value are consumed so the reader stays lined up on the next key, and no
                    // error is raised.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means its key never appeared. The checks run in argument order, so the
        // first absent field named raises the error.
        return LayoutMetadata(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            section = section ?: throw Util.missingProperty("section", "section", reader),
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            branding = branding ?: throw Util.missingProperty("branding", "branding", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LayoutMetadata?,
    ) {
        // Only non-null values are accepted; nullable use needs the nullSafe wrapper named in the
        // message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("section")
        stringAdapter.toJson(writer, value.section)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("branding")
        brandingAdapter.toJson(writer, value.branding)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of the result: 20 for GeneratedJsonAdapter, 14 for
     * LayoutMetadata and 2 for the parentheses.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("LayoutMetadata").append(')')
    }
}
