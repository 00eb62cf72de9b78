/*
 * Reads and writes IxleLorConfig as a JSON object with the string keys account_id and env.
 * fromJson matches each name against options by index and skips unknown names together with their
 * values. It builds the object only after endObject, so a missing key fails with missingProperty,
 * while an explicit null fails at once with unexpectedNull. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package com.obnomex.plugin.ixlelor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IxleLorConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxleLorConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "env")

    /**
     * One String adapter serves both properties; the empty set means no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountId")

    /**
     * Capacity 36 is the exact text length: 21 for the prefix, 14 for IxleLorConfig and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IxleLorConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): IxleLorConfig {
        var accountId: String? = null
        var env: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, 0 for account_id and 1 for env. A repeated
            // key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountId",
                        "account_id", reader)
                1 -> env = stringAdapter.fromJson(reader) ?: throw unexpectedNull("env", "env",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IxleLorConfig(
            accountId = accountId ?: throw missingProperty("accountId", "account_id", reader),
            env = env ?: throw missingProperty("env", "env", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IxleLorConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("env")
        stringAdapter.toJson(writer, value.env)
        writer.endObject()
    }
}
