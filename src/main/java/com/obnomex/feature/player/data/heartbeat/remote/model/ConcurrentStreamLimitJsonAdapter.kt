/*
 * Converts ConcurrentStreamLimit to and from JSON with Moshi. Each field goes to a Boolean or
 * String adapter that is fetched once from the Moshi instance at construction. Reading walks the
 * object's keys against a prebuilt options table and keeps the values in nullable locals. The
 * object is built only after the closing brace, so key order does not matter. Writing emits
 * allowed, then error_code.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConcurrentStreamLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConcurrentStreamLimit>() {

    /**
     * Index order matters: selectName returns 0 for allowed and 1 for error_code, which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowed", "error_code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "allowed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for ConcurrentStreamLimit and 1 for
     * the closing paren.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("ConcurrentStreamLimit").append(')') }
    
    override fun fromJson(reader: JsonReader): ConcurrentStreamLimit {
        var allowed: Boolean? = null
        var errorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    allowed = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowed", "allowed", reader)
                }
                1 -> {
                    errorCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
                }
                -1 -> {
                    // Unrecognised keys come back as -1 and are skipped together with their
                    // values; a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConcurrentStreamLimit(
            allowed = allowed ?: throw Util.missingProperty("allowed", "allowed", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConcurrentStreamLimit?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("allowed")
        this.booleanAdapter.toJson(writer, value_.allowed)
        writer.name("error_code")
        this.stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
