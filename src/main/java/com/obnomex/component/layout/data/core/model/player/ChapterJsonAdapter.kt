/*
 * Converts Chapter objects to and from JSON objects, matching the four keys through a prebuilt
 * option table and handing each value to an adapter obtained from Moshi at construction. Reading
 * records in a bitmask whether title appeared. When it did, the plain constructor runs; otherwise
 * a reflectively found default-argument constructor fills in title's default. Writing emits all
 * four keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model.player

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class ChapterJsonAdapter(moshi: Moshi) : JsonAdapter<Chapter>() {
    /**
     * Option indexes 0 to 3 drive the when branches in fromJson, so reordering these names changes
     * which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tcStart", "tcEnd", "type", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tcStartInSeconds")

    private val typeAdapter: JsonAdapter<ChapterType> = moshi.adapter(ChapterType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Caches the default-argument constructor after its first lookup; volatile so a value stored
     * by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Chapter>? = null

    override fun fromJson(reader: JsonReader): Chapter {
        reader.beginObject()
        var tcStartInSeconds: Int? = null
        var tcEndInSeconds: Int? = null
        var type: ChapterType? = null
        var title: String? = null
        // Each set bit marks a parameter whose default should be used; only bit 3, for title, is
        // ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> tcStartInSeconds = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tcStartInSeconds", "tcStart", reader)
                1 -> tcEndInSeconds = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("tcEndInSeconds", "tcEnd", reader)
                2 -> type = typeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null title is
                    // passed as null rather than defaulted.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with title present mask0 is -9 and the plain constructor is used; without it
        // mask0 stays -1 and the reflective path applies title's default.
        return if (mask0 == 0xFFFFFFF7.toInt()) {
            Chapter(
                tcStartInSeconds = tcStartInSeconds ?: throw missingProperty("tcStartInSeconds", "tcStart", reader),
                tcEndInSeconds = tcEndInSeconds ?: throw missingProperty("tcEndInSeconds", "tcEnd", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                title = title
            )
        } else {
            val localConstructor: Constructor<Chapter> = this.constructorRef ?:
                Chapter::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, ChapterType::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it
                }
            // The final null fills the marker parameter that only distinguishes the synthetic
            // constructor; missing required keys still throw here.
            localConstructor.newInstance(
                tcStartInSeconds ?: throw missingProperty("tcStartInSeconds", "tcStart", reader),
                tcEndInSeconds ?: throw missingProperty("tcEndInSeconds", "tcEnd", reader),
                type ?: throw missingProperty("type", "type", reader),
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Chapter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tcStart")
        intAdapter.toJson(writer, value.tcStartInSeconds)
        writer.name("tcEnd")
        intAdapter.toJson(writer, value.tcEndInSeconds)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        // A null title is passed through to the string adapter; whether the key then appears
        // depends on the writer's null-serialization setting.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 29 equals the length of GeneratedJsonAdapter(Chapter).
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Chapter").append(')')
    }
}
