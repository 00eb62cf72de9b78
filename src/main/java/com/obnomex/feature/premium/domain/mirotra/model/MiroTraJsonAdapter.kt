/*
 * Converts MiroTra to and from JSON, with both fields required. fromJson reads names in any order
 * into nullable locals. It rejects an explicit null as soon as it is read, and after the object
 * closes it rejects any field that never appeared. Field adapters are built once in the
 * constructor, and the type field goes through whatever adapter Moshi supplies for MiroTraType.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MiroTraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MiroTra>() {
    /**
     * Index 0 maps to code and index 1 to coupon_type in the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "coupon_type")

    private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val miroTraTypeAdapter: JsonAdapter<MiroTraType> = moshi.adapter<MiroTraType>(MiroTraType::class.java, emptySet(), "miroTraType")

    override fun toString(): String {
        return buildString(32) {
                    append("GeneratedJsonAdapter(").append("MiroTra").append(')')
                }
    }

    override fun fromJson(reader: JsonReader): MiroTra {
        var code: String? = null
        var miroTraType: MiroTraType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    // A JSON null here, as in {"code": null}, fails at once through
                    // unexpectedNull, which names both the property and its JSON key.
                    if (code == null) throw unexpectedNull("code", "code", reader)
                }
                1 -> {
                    miroTraType = miroTraTypeAdapter.fromJson(reader)
                    if (miroTraType == null) throw unexpectedNull("miroTraType", "coupon_type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after endObject, so {"code":"X"} on its own throws
        // missingProperty for coupon_type.
        return MiroTra(
                code = code ?: throw missingProperty("code", "code", reader),
                miroTraType = miroTraType ?: throw missingProperty("miroTraType",
                "coupon_type", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: MiroTra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, code then coupon_type, and match the names fromJson
        // accepts.
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("coupon_type")
        miroTraTypeAdapter.toJson(writer, value.miroTraType)
        writer.endObject()
    }
}
