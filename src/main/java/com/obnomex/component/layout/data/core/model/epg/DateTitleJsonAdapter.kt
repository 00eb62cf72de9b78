/*
 * Reads and writes DateTitle as a JSON object with required, non-null date and title strings.
 * Fields are matched by their index in the options table. Unknown keys are skipped. Missing keys
 * are checked only after the whole object has been read, and writing always emits date before
 * title.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateTitle>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date", "title")

    /**
     * One string adapter serves both fields, because date and title are both plain non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): DateTitle {
        var date: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws immediately, and a repeated key keeps its
                // last value.
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Any key outside options is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If date and title are both absent, only the date error is thrown, because the first
        // elvis expression fails before the second one runs.
        return DateTitle(date = date ?: throw Util.missingProperty("date", "date", reader), title = title ?: throw Util.missingProperty("title", "title", reader))
    }

    override fun toJson(writer: JsonWriter, value: DateTitle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DateTitle)"
}
