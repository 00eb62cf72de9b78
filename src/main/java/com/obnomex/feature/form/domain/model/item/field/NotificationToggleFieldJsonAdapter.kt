/*
 * Moshi adapter that maps NotificationToggleField to and from a JSON object with title and
 * extraTitle keys, skipping any other key, including value.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationToggleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationToggleField>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "extraTitle"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Nullable String adapter, so an explicit null extraTitle is kept as null.
     */
    private val extraTitleAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "extraTitle"
    )

    override fun fromJson(reader: JsonReader): NotificationToggleField {
        var title: String? = null
        var extraTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // A null title throws unexpectedNull at once; an absent title throws missingProperty
            // after the object ends.
            0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            1 -> extraTitle = extraTitleAdapter.fromJson(reader)
        }
        reader.endObject()
        // The constructor is called directly because the class declares no parameter defaults, so
        // no mask or reflection is needed.
        return NotificationToggleField(title ?: throw Util.missingProperty("title", "title", reader), extraTitle)
    }

    /**
     * Writes the same two keys that fromJson reads; a null argument throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NotificationToggleField?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        this.extraTitleAdapter.toJson(writer, value.extraTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NotificationToggleField)"
    }
}
