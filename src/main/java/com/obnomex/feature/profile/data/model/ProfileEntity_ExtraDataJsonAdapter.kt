/*
 * Converts ProfileEntity.ExtraData to and from JSON: a key, a set name and a boolean value, all
 * three required. fromJson gathers them in nullable locals while it scans the object. It fails if
 * any of them is null in the JSON or never appears. toJson writes the three names in a fixed
 * order.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi's codegen makes for ProfileEntity.ExtraData; Moshi finds it by name.
 */
@Suppress("DEPRECATION", "unused", "RedundantVisibilityModifier")
public class ProfileEntity_ExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileEntity.ExtraData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dataKey", "dataSet", "dataValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataKey")

    /**
     * Reads a JSON boolean. A JSON null yields null, which fromJson turns into unexpectedNull, and
     * a non-boolean token makes the reader throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "dataValue")

    /**
     * Capacity 45: 21 characters for GeneratedJsonAdapter(, 23 for ProfileEntity.ExtraData and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProfileEntity.ExtraData").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileEntity.ExtraData {
        var dataKey: String? = null
        var dataSet: String? = null
        // The Boolean is nullable so that a false value can be told apart from one that was never
        // read.
        var dataValue: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey", "dataKey", reader)
                1 -> dataSet = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataSet", "dataSet", reader)
                2 -> dataValue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dataValue", "dataValue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"dataKey":"k","dataSet":"s"} reaches this point with dataValue still null
        // and throws missingProperty for dataValue.
        return ProfileEntity.ExtraData(
            dataKey = dataKey ?: throw Util.missingProperty("dataKey", "dataKey", reader),
            dataSet = dataSet ?: throw Util.missingProperty("dataSet", "dataSet", reader),
            dataValue = dataValue ?: throw Util.missingProperty("dataValue", "dataValue", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileEntity.ExtraData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataKey")
        stringAdapter.toJson(writer, value_.dataKey)
        writer.name("dataSet")
        stringAdapter.toJson(writer, value_.dataSet)
        writer.name("dataValue")
        booleanAdapter.toJson(writer, value_.dataValue)
        writer.endObject()
    }
}
