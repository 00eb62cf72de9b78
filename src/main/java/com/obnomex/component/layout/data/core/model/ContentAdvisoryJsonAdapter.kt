/*
 * Converts ContentAdvisory to and from a JSON object with Moshi. Every field is nullable, so
 * fromJson never throws for an absent or null value. It leaves each unmatched field null and skips
 * unknown names. toJson writes title, description and pictos in that order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentAdvisoryJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAdvisory>() {
    private val options = JsonReader.Options.of("title", "description", "pictos")

    /**
     * A single nullable String adapter serves both title and description.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * The List<Icon> type is built with Types.newParameterizedType so that Moshi can find an
     * adapter for the element type; a raw List class would not carry Icon.
     */
    private val nullableListOfIconAdapter = moshi.adapter<List<Icon>?>(
        Types.newParameterizedType(List::class.java, Icon::class.java), emptySet(), "pictos"
    )

    override fun fromJson(reader: JsonReader): ContentAdvisory {
        var title: String? = null
        var description: String? = null
        var pictos: List<Icon>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is title, 1 description and 2 pictos; -1 means an unknown name, which is
            // skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> pictos = nullableListOfIconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No missing-property checks are needed, so {} yields a ContentAdvisory whose three fields
        // are all null.
        return ContentAdvisory(title = title, description = description, pictos = pictos)
    }

    override fun toJson(writer: JsonWriter, value_: ContentAdvisory?) {
        // A null value throws; callers that need to write a null advisory must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("pictos")
        nullableListOfIconAdapter.toJson(writer, value_.pictos)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ContentAdvisory)") }
}
