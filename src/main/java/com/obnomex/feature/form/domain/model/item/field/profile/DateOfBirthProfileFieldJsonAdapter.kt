/*
 * Converts a DateOfBirthProfileField to and from JSON holding only its title and mandatory flag.
 * The date value and validator are not part of the JSON, so a parsed field has a null value and an
 * unassigned validator.
 */
package com.obnomex.feature.form.domain.model.item.field.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateOfBirthProfileFieldJsonAdapter(moshi: Moshi) : JsonAdapter<DateOfBirthProfileField>() {
    /**
     * Option indexes 0 and 1 select the cases in fromJson; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "mandatory")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "mandatory")

    override fun fromJson(reader: JsonReader): DateOfBirthProfileField {
        reader.beginObject()
        var title: String? = null
        var mandatory: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while an absent key throws only after the
                // object ends.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
            }
        }
        reader.endObject()
        // Value is left to the constructor default, so it is null here.
        return DateOfBirthProfileField(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader)
        )
    }

    /**
     * Writes exactly the two keys fromJson requires, so the output can be read back.
     */
    override fun toJson(writer: JsonWriter, value: DateOfBirthProfileField?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("DateOfBirthProfileField").append(')')
        return sb.toString()
    }
}
