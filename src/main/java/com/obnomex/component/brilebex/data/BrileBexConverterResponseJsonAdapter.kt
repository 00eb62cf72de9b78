/*
 * Reads and writes BrileBexConverterResponse as JSON by handing each field to an adapter obtained
 * from Moshi. fromJson collects fields in any order into local variables and builds the object
 * only after the JSON object ends, enforcing which fields are required.
 */
package com.obnomex.component.brilebex.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class BrileBexConverterResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BrileBexConverterResponse>() {
    /**
     * The index of each name here is its branch number in fromJson, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityId", "entityType", "internalPaths")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "entityId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "entityType")

    private val listAdapter: JsonAdapter<List<BrileBexConverterResponse.InternalPath>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BrileBexConverterResponse.InternalPath::class.java), emptySet(), "internalPaths")

    override fun fromJson(reader: JsonReader): BrileBexConverterResponse? {
        var entityId: Int? = null
        var entityType: String? = null
        var internalPaths: List<BrileBexConverterResponse.InternalPath>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for entityId or entityType throws, while a null
                // internalPaths is accepted.
                0 -> entityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId", "entityId", reader)
                1 -> entityType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityType", "entityType", reader)
                2 -> internalPaths = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absent required fields throw here, after the whole object is read; for example
        // {"entityType":"x"} fails on entityId, while {"entityId":1,"entityType":"x"} yields
        // internalPaths null.
        return BrileBexConverterResponse(entityId ?: throw Util.missingProperty("entityId", "entityId", reader), entityType ?: throw Util.missingProperty("entityType", "entityType", reader), internalPaths)
    }

    override fun toJson(writer: JsonWriter, value_: BrileBexConverterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityId")
        intAdapter.toJson(writer, value_.entityId)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("internalPaths")
        listAdapter.toJson(writer, value_.internalPaths)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(BrileBexConverterResponse)") }
}
