/*
 * Converts a Target.Lock.GeolocationLock.Attributes to and from a JSON object with two required
 * string-array keys, allowedAreas and clientAreas. One adapter for List<String>, built from a
 * parameterized type, handles both. Reading skips unknown keys. It throws a JsonDataException if
 * either array is null or absent. Writing emits both arrays in a fixed order.
 */
package com.obnomex.component.layout.domain.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Target_Lock_GeolocationLock_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Target.Lock.GeolocationLock.Attributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allowedAreas", "clientAreas")

    /**
     * Types.newParameterizedType builds the List<String> type, so that Moshi returns a list
     * adapter with String elements rather than a raw List adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedAreas")

    override fun toString(): String = "GeneratedJsonAdapter(Target.Lock.GeolocationLock.Attributes)"

    override fun fromJson(reader: JsonReader): Target.Lock.GeolocationLock.Attributes {
        var allowedAreas: List<String>? = null
        var clientAreas: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list. Only a JSON null for the
                // whole array throws here.
                0 -> allowedAreas = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowedAreas",
                    "allowedAreas", reader)
                1 -> clientAreas = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientAreas",
                    "clientAreas", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"allowedAreas":["a"],"clientAreas":[]} gives allowedAreas [a] and an empty
        // clientAreas. Dropping clientAreas entirely makes this check throw missingProperty.
        return Target.Lock.GeolocationLock.Attributes(
            allowedAreas = allowedAreas ?: throw Util.missingProperty("allowedAreas", "allowedAreas", reader),
            clientAreas = clientAreas ?: throw Util.missingProperty("clientAreas", "clientAreas", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Target.Lock.GeolocationLock.Attributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowedAreas")
        listOfStringAdapter.toJson(writer, value.allowedAreas)
        writer.name("clientAreas")
        listOfStringAdapter.toJson(writer, value.clientAreas)
        writer.endObject()
    }
}
