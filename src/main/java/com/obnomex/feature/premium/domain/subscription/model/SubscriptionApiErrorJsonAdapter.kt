/*
 * Converts SubscriptionApiError to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson walks the object's names, matches each against a fixed options table by index and fills
 * local variables. It builds the error only after endObject, so an explicit null code fails at
 * once with unexpectedNull, while an absent code fails with missingProperty. toJson writes both
 * names in fixed order and rejects a null value outright.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionApiError>() {

    /**
     * Index order must match the when branches in fromJson: 0 is code, 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SubscriptionApiError? {
        var code: Int? = null

        var message: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    code =
                        codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 ->
                    message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SubscriptionApiError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("code")

        codeAdapter.toJson(writer, value.code)

        writer.name("message")

        messageAdapter.toJson(writer, value.message)

        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("SubscriptionApiError").append(')')
    }
}
