/*
 * Moshi adapter that reads and writes YospaceData as a JSON object with one targeting key.
 * fromJson matches each name against a prebuilt options table, decodes targeting through a
 * delegated map adapter, and skips any other name and value. toJson always writes the targeting
 * key.
 */
package com.obnomex.plugin.yospace.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class YospaceDataJsonAdapter(moshi: Moshi) : JsonAdapter<YospaceData>() {

    /**
     * Index 0 in this table is what selectName returns for "targeting".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("targeting")

    /**
     * Delegated adapter for Map<String, String>; "targeting" is given to moshi.adapter as the
     * field name.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "targeting")

    override fun fromJson(reader: JsonReader): YospaceData {
        // Stays null when the key is missing, and a repeated key keeps the last value.
        var targeting: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targeting = mapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name then value, so input such as
                    // {"x":1,"targeting":{}} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A YospaceData is returned even for an empty object, with targeting null.
        reader.endObject()

        return YospaceData(
            targeting = targeting)
    }

    override fun toJson(writer: JsonWriter, value_: YospaceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is written even when targeting is null; that null is passed to the map adapter
        // as is.
        writer.name("targeting")
        mapOfStringStringAdapter.toJson(writer, value_.targeting)

        writer.endObject()
    }

    /**
     * Capacity 33 equals the built text's length: 21 for "GeneratedJsonAdapter(", 11 for
     * "YospaceData", and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("YospaceData").append(')')
    }
}
