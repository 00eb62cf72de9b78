/*
 * Serializes Target.App.RemoveFromPelmeMex.Details as a JSON object with a required string id and
 * an optional string title. fromJson reads the members into two locals and builds the object once
 * the reader leaves the object. toJson writes id and then title.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class Target_App_RemoveFromPelmeMex_DetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.App.RemoveFromPelmeMex.Details>() {
    private val options = Options.of("id", "title")

    /**
     * This has the same Java type as titleAdapter but is typed non-null, which is why its results
     * are null-checked.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun toString(): String =
        buildString(69) {
           append("GeneratedJsonAdapter(Target.App.RemoveFromPelmeMex.Details)") }

    override fun fromJson(reader: JsonReader): Target.App.RemoveFromPelmeMex.Details {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must be a non-null string. A JSON null fails at once with an unexpected-null
                // error that names id.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                // title treats null and absence the same way: both leave the property null.
                1 -> title = titleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"title":"x"} this throws a missing-property error for id. For {"id":"7","extra":1}
        // it returns id 7 and a null title, and the extra key is skipped.
        return Target.App.RemoveFromPelmeMex.Details(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: Target.App.RemoveFromPelmeMex.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
