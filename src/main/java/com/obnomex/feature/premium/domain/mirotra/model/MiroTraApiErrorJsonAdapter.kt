/*
 * Converts MiroTraApiError to and from JSON, passing each field to a Moshi adapter built once in
 * the constructor. Reading walks the object's names in any order and fills local variables. All
 * three fields are nullable, so a field that is absent or null simply stays null, and no field is
 * required. Writing always emits all three names and hands each value, null included, to its field
 * adapter.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MiroTraApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiroTraApiError>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
     * so adding or reordering names means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "reasons")

    private val codeAdapter: JsonAdapter<MiroTraErrorCode?> = moshi.adapter<MiroTraErrorCode?>(MiroTraErrorCode::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "message")

    /**
     * Reasons are read through a parameterized list type, so a JSON array such as ["a","b"]
     * becomes a two-element list of strings.
     */
    private val reasonsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "reasons")

    override fun toString(): String {
        return buildString(40) {
                    append("GeneratedJsonAdapter(").append("MiroTraApiError")
                            .append(')')
                }
    }

    override fun fromJson(reader: JsonReader): MiroTraApiError {
        var code: MiroTraErrorCode? = null
        var message: String? = null
        var reasons: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                2 -> reasons = reasonsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, even a nested object or array, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with none of the three names, such as {}, still yields an error object, with
        // every field null.
        return MiroTraApiError(
                code = code,
                message = message,
                reasons = reasons
                )
    }

    override fun toJson(writer: JsonWriter, value: MiroTraApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value.reasons)
        writer.endObject()
    }
}
