/*
 * Converts ContentRating to and from JSON. fromJson matches each name against a fixed option list,
 * reads each known field and clears that field's bit in a mask. The final mask decides between the
 * plain constructor and a reflective one that fills in Kotlin defaults for missing fields. toJson
 * writes all five fields in a fixed order.
 */
package com.obnomex.component.contentrating.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ADAPTER CLASS CODE GENERATED FROM ContentRating ANNOTATED BY @JsonClass
 */
internal class ContentRatingJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRating>() {
    /**
     * Option indexes 0 to 4 select the when branches in fromJson, so reordering these names would
     * send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sort_index", "code", "label", "age")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Caches the constructor after the first reflective lookup. If two threads race, both do the
     * lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentRating>? = null

    override fun fromJson(reader: JsonReader): ContentRating {
        var id_: Int? = 0
        var index_: Int? = 0
        var code_: String? = null
        var label_: String? = null
        var age_: Int? = 0
        // All bits start set. Bits 0 to 4 each stand for one field and are cleared when that field
        // is read, so a bit that is still set means the field takes its default.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask_ = mask_ and 0x1.inv()
                }
                1 -> {
                    index_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "sort_index", reader)
                    mask_ = mask_ and 0x2.inv()
                }
                2 -> {
                    code_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask_ = mask_ and 0x4.inv()
                }
                3 -> {
                    label_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask_ = mask_ and 0x8.inv()
                }
                4 -> {
                    age_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                    mask_ = mask_ and 0x10.inv()
                }
            }
        }
        reader.endObject()
        return when (mask_) {
            // 0xffffffe0 is the mask with bits 0 to 4 cleared, meaning every field was present.
            // For example, JSON that lacks only age leaves 0xfffffff0, which takes the else
            // branch.
            0xffffffe0.toInt() ->  // Call the primary constructor
                return ContentRating(
                        id = id_ as Int,
                        index = index_ as Int,
                        code = code_ as String,
                        label = label_ as String,
                        age = age_ as Int
                )
            else -> {
                // Reflectively invoke the synthetic defaults constructor.
                val constructor: Constructor<ContentRating> = this.constructorRef ?: ContentRating::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
                // The mask tells the defaults constructor which arguments to replace with
                // defaults, so the placeholder 0s and nulls for absent fields are discarded. The
                // trailing null fills the marker parameter.
                return constructor.newInstance(id_, index_, code_, label_, age_, mask_, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, (value_.id))
        // The index property goes out under the name sort_index, which is the name fromJson reads
        // back.
        writer.name("sort_index")
        intAdapter.toJson(writer, (value_.index))
        writer.name("code")
        stringAdapter.toJson(writer, (value_.code))
        writer.name("label")
        stringAdapter.toJson(writer, (value_.label))
        writer.name("age")
        intAdapter.toJson(writer, (value_.age))
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 35) {
            append("GeneratedJsonAdapter(").append("ContentRating").append(')')
        }
    }
}
