/*
 * Converts NpawData to and from one flat JSON object with Moshi, where each key is a literal
 * dotted name such as "content.title" rather than a nested path. Reading looks up each key's index
 * in a fixed options table, passes the value to a shared boolean, string or integer adapter, and
 * skips keys it does not know. Fields whose key is absent stay null. Writing emits all seventeen
 * names in the same order as the options table. That order, the `when` indices in fromJson and the
 * positional NpawData arguments must all change together.
 */
package com.obnomex.plugin.npaw.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NpawDataJsonAdapter(moshi: Moshi) : JsonAdapter<NpawData>() {
    override fun toString(): String = "GeneratedJsonAdapter(NpawData)"

    /**
     * `selectName` returns a key's position in this list, so index 9 means
     * "content.customDimension.1" and index 16 means "content.customDimension.16". Inserting or
     * reordering a key shifts every later branch of the `when` below.
     */
    private val options = JsonReader.Options.of(
        "content.isLive",
        "content.title",
        "content.duration",
        "accountCode",
        "user.name",
        "content.id",
        "content.type",
        "content.channel",
        "content.program",
        "content.customDimension.1",
        "content.customDimension.2",
        "content.customDimension.3",
        "content.customDimension.4",
        "content.customDimension.5",
        "content.customDimension.6",
        "content.customDimension.10",
        "content.customDimension.16"
    )

    /**
     * Boxed types (javaObjectType) let these adapters return null. One string adapter serves all
     * fifteen string keys, even though its label says "title".
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isLive")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): NpawData {
        reader.beginObject()

        // Each field starts null, so a key missing from the input leaves null in the result. A key
        // that appears twice keeps its last value, because each match simply assigns again.
        var isLive: Boolean? = null
        var title: String? = null
        var duration: Int? = null
        var accountCode: String? = null
        var username: String? = null
        var id: String? = null
        var type: String? = null
        var channel: String? = null
        var program: String? = null
        var dimension1: String? = null
        var dimension2: String? = null
        var dimension3: String? = null
        var dimension4: String? = null
        var dimension5: String? = null
        var dimension6: String? = null
        var dimension10: String? = null
        var dimension16: String? = null

        while (reader.hasNext()) {
            // Any name not in the options table comes back as -1.
            when (reader.selectName(options)) {
                0 -> isLive = booleanAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                // The value is read as an Int, so a JSON number like 120 becomes 120.
                2 -> duration = integerAdapter.fromJson(reader)
                3 -> accountCode = stringAdapter.fromJson(reader)
                4 -> username = stringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> channel = stringAdapter.fromJson(reader)
                8 -> program = stringAdapter.fromJson(reader)
                9 -> dimension1 = stringAdapter.fromJson(reader)
                10 -> dimension2 = stringAdapter.fromJson(reader)
                11 -> dimension3 = stringAdapter.fromJson(reader)
                12 -> dimension4 = stringAdapter.fromJson(reader)
                13 -> dimension5 = stringAdapter.fromJson(reader)
                14 -> dimension6 = stringAdapter.fromJson(reader)
                15 -> dimension10 = stringAdapter.fromJson(reader)
                16 -> dimension16 = stringAdapter.fromJson(reader)
                -1 -> {
                    // Consumes both the unknown name and its whole value, including any nested
                    // object or array, so the next `hasNext` starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object.
        reader.endObject()

        // The arguments are positional, so they must follow the NpawData constructor order. That
        // order is the same as the `when` indices.
        return NpawData(
            isLive,
            title,
            duration,
            accountCode,
            username,
            id,
            type,
            channel,
            program,
            dimension1,
            dimension2,
            dimension3,
            dimension4,
            dimension5,
            dimension6,
            dimension10,
            dimension16
        )
    }

    override fun toJson(writer: JsonWriter, value: NpawData?) {
        // Only a non-null root value is accepted here. To write null, the adapter has to be
        // wrapped with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written in options-table order, so output read back through fromJson fills
        // each field through the same index.
        writer.name("content.isLive")
        booleanAdapter.toJson(writer, value.isLive)
        writer.name("content.title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content.duration")
        integerAdapter.toJson(writer, value.duration)
        writer.name("accountCode")
        stringAdapter.toJson(writer, value.accountCode)
        writer.name("user.name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("content.id")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("content.type")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("content.channel")
        stringAdapter.toJson(writer, value.contentChannel)
        writer.name("content.program")
        stringAdapter.toJson(writer, value.contentProgram)
        writer.name("content.customDimension.1")
        stringAdapter.toJson(writer, value.customDimension1)
        writer.name("content.customDimension.2")
        stringAdapter.toJson(writer, value.customDimension2)
        writer.name("content.customDimension.3")
        stringAdapter.toJson(writer, value.customDimension3)
        writer.name("content.customDimension.4")
        stringAdapter.toJson(writer, value.customDimension4)
        writer.name("content.customDimension.5")
        stringAdapter.toJson(writer, value.customDimension5)
        writer.name("content.customDimension.6")
        stringAdapter.toJson(writer, value.customDimension6)
        writer.name("content.customDimension.10")
        stringAdapter.toJson(writer, value.customDimension10)
        writer.name("content.customDimension.16")
        stringAdapter.toJson(writer, value.customDimension16)
        writer.endObject()
    }
}
