/*
 * Reads a JSON array of dataSet/dataKey/dataValue entries into a map from each data set name to
 * its own key-value map. Factory creates this parser for Moshi only for Map types annotated with
 * UserExtraData. Entries are checked one by one, and an incomplete entry is dropped rather than
 * failing the whole parse.
 */
package com.obnomex.component.account.domain.user.data.model

import com.obnomex.component.account.domain.user.data.api.UserExtraData

import java.lang.reflect.Type

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

internal class UserExtraDataParser private constructor() : JsonAdapter<Map<String, @JvmSuppressWildcards Map<String, Any>>>() {

    @ToJson
    override fun toJson(writer: JsonWriter, value: Map<String, Map<String, Any>>?) {
        throw NotImplementedError()
    }

    @FromJson
    override fun fromJson(reader: JsonReader): Map<String, @JvmSuppressWildcards Map<String, Any>> {
        val userData = mutableMapOf<String, MutableMap<String, Any>>()

        // Any top-level value other than an array is consumed and yields an empty map, so the
        // reader still advances past it.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            // Not a list of entries, skip it
            reader.skipValue()
            return emptyMap()
        }
        reader.beginArray()

        while (reader.hasNext()) {
            // Array items that are not objects, such as strings or nulls, are skipped.
            if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                reader.skipValue()
                continue
            }

            reader.beginObject()

            var dataSet: String? = null
            var key: String? = null
            var value: Any? = null

            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "dataSet" -> dataSet = reader.nextString()
                    "dataKey" -> key = reader.nextString()
                    "dataValue" -> {
                        // Only scalar values are kept, and numbers are always read as Double, so 1
                        // becomes 1.0. Arrays, objects or null leave value null.
                        value = when (reader.peek()) {
                            JsonReader.Token.STRING -> reader.nextString()
                            JsonReader.Token.NUMBER -> reader.nextDouble()
                            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
                            else -> {
                                reader.skipValue()
                                null
                            }
                        }
                    }
                    else -> reader.skipValue()
                }
            }

            // An entry missing any of the three fields becomes null and is dropped.
            val extraData = if (dataSet != null && key != null && value != null) Entry(dataSet, key, value) else null

            reader.endObject()

            if (extraData != null) {
                val mapForDataSet = extraData.dataSet
                val keyForDataSet = extraData.dataKey
                val valueForDataSet = extraData.dataValue

                // Entries that share a data set merge into one inner map, and a repeated key keeps
                // the last value: two "prefs" entries with keys "a" and "b" give
                // {"prefs":{"a":..,"b":..}}.
                if (mapForDataSet in userData.keys) {
                    userData[extraData.dataSet]!![keyForDataSet] = valueForDataSet
                } else {
                    userData[mapForDataSet] = mutableMapOf(keyForDataSet to valueForDataSet)
                }
            }
        }

        reader.endArray()

        return userData
    }

    private data class Entry(val dataSet: String, val dataKey: String, val dataValue: Any)

    class Factory : JsonAdapter.Factory {

        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
                if (Types.getRawType(type) == Map::class.java && annotations.any { it.annotationClass == UserExtraData::class }) {
                    UserExtraDataParser()
                } else {
                    null
                }
    }
}
