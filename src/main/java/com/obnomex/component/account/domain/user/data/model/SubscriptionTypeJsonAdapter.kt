/*
 * Converts SubscriptionType to and from a JSON object with the keys "type" and "deletable",
 * handing each value to a String or primitive Boolean adapter obtained from Moshi. Reading
 * collects both fields in any order and skips unknown keys. It builds the object only after the
 * closing brace has been consumed.
 */
package com.obnomex.component.account.domain.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class SubscriptionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "deletable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
            "deletable")

    override fun fromJson(reader: JsonReader): SubscriptionType {
        var type: String? = null
        var deletable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options: 0 for "type", 1 for "deletable" and -1
            // for any other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> deletable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deletable", "deletable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here with missingProperty, while an explicit JSON null already
        // failed with unexpectedNull; e.g. {"type":"x","extra":1} throws for deletable.
        return SubscriptionType(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                deletable = deletable ?: throw Util.missingProperty("deletable", "deletable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionType?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Both keys are always written, in the order type then deletable.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("deletable")
        booleanAdapter.toJson(writer, value_.deletable)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SubscriptionType").append(')')
    }
}
