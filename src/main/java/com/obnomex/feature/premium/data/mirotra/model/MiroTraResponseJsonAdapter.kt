/*
 * Moshi adapter for MiroTraResponse that reads and writes both fields with adapters taken from the
 * given Moshi. fromJson scans the object once, matches names by index against a prebuilt options
 * table, and builds the result only after endObject, so field order in the JSON does not matter.
 */
package com.obnomex.feature.premium.data.mirotra.model

import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MiroTraResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MiroTraResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "coupon")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val couponAdapter: JsonAdapter<MiroTra> = moshi.adapter(MiroTra::class.java, emptySet(), "coupon")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MiroTraResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MiroTraResponse {
        var status: String? = null
        var coupon: MiroTra? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows options: 0 is status, 1 is coupon, and -1 is any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a later duplicate name overwrites the
                // earlier value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> coupon = couponAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field fails only here, after the whole object is read; for example,
        // {"status":"VALID"} throws for the missing coupon.
        return MiroTraResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            coupon = coupon ?: throw Util.missingProperty("coupon", "coupon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiroTraResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("coupon")
        couponAdapter.toJson(writer, value_.coupon)
        writer.endObject()
    }
}
