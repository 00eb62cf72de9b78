/*
 * Converts FormButton objects to and from JSON objects with the keys title, description, style,
 * action and isFocused, using one Moshi adapter per property. fromJson reads the keys in any order
 * into nullable locals and builds the button only after the object closes, so a missing required
 * key is reported once the whole object has been consumed. toJson writes the same five keys in a
 * fixed order. Only description may be null or absent; every other key needs a non-null value.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.obnomex.feature.form.domain.model.FormAction
import com.obnomex.feature.form.domain.model.FormButtonStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormButton>() {
    /**
     * The order of this list sets the indexes that selectName returns in fromJson, so 0 is title
     * and 4 is isFocused. Reordering it means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "style",
        "action", "isFocused")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val styleAdapter: JsonAdapter<FormButtonStyle> = moshi.adapter(FormButtonStyle::class.java,
        emptySet(), "style")

    private val actionAdapter: JsonAdapter<FormAction> = moshi.adapter(FormAction::class.java,
        emptySet(), "action")

    private val isFocusedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isFocused")

    public override fun fromJson(reader: JsonReader): FormButton {
        var title: String? = null
        var description: String? = null
        var style: FormButtonStyle? = null
        var action: FormAction? = null
        var isFocused: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()){
            // selectName gives -1 for any key not in options, and that key and its value are
            // skipped, so unknown fields are ignored. If a key repeats, the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader)
                // description has no null check, so an explicit JSON null and an absent key both
                // leave it null.
                1 -> description = descriptionAdapter.fromJson(reader)
                2 -> style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "style", "style", reader)
                3 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "action", "action", reader)
                4 -> isFocused = isFocusedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFocused", "isFocused", reader)
            }
        }
        reader.endObject()
        // Required properties are checked here, after endObject. For {"title":"OK"} the object is
        // read fully, then missingProperty is thrown for style.
        return FormButton(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            style = style ?: throw Util.missingProperty("style", "style", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            isFocused = isFocused ?: throw Util.missingProperty("isFocused", "isFocused", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FormButton?): Unit {
        if (value_ == null) {
            // This adapter does not write null itself; callers who need nullable output wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("isFocused")
        isFocusedAdapter.toJson(writer, value_.isFocused)
        writer.endObject()
    }

    public override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("FormButton").append(')')
    }
}
