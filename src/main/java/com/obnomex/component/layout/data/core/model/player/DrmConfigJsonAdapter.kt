/*
 * Reads and writes DrmConfig as a flat JSON object of five strings, all handled by one shared
 * string adapter. Reading collects each matched key into a local and skips any other key. Only
 * after the closing brace does it check that all five arrived, so the first absent one in
 * constructor order raises the error. Writing always emits every key in the same fixed order.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class DrmConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DrmConfig>() {
    /**
     * Index order here must match the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerCode", "platform", "serviceCode", "contentId", "contentType")

    /**
     * One adapter serves all five fields because they share type String and carry no qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerCode")

    override fun fromJson(reader: JsonReader): DrmConfig? {
        reader.beginObject()
        var customerCode: String? = null
        var platform: String? = null
        var serviceCode: String? = null
        var contentId: String? = null
        var contentType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the option table are consumed together with their value, so
                    // extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails immediately with unexpectedNull, unlike an absent
                // key, which fails later with missingProperty.
                0 -> customerCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("customerCode", "customerCode", reader)
                1 -> platform = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("platform", "platform", reader)
                2 -> serviceCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("serviceCode", "serviceCode", reader)
                3 -> contentId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contentId", "contentId", reader)
                4 -> contentType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contentType", "contentType", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so if customerCode and platform are both absent the error
        // names customerCode.
        return DrmConfig(customerCode = customerCode ?: throw missingProperty("customerCode", "customerCode", reader),
            platform = platform ?: throw missingProperty("platform", "platform", reader),
            serviceCode = serviceCode ?: throw missingProperty("serviceCode", "serviceCode", reader),
            contentId = contentId ?: throw missingProperty("contentId", "contentId", reader),
            contentType = contentType ?: throw missingProperty("contentType", "contentType", reader))
    }

    override fun toJson(writer: JsonWriter, value: DrmConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerCode")
        this.stringAdapter.toJson(writer, value.customerCode)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value.platform)
        writer.name("serviceCode")
        this.stringAdapter.toJson(writer, value.serviceCode)
        writer.name("contentId")
        this.stringAdapter.toJson(writer, value.contentId)
        writer.name("contentType")
        this.stringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }

    /**
     * Capacity 31 equals the length of GeneratedJsonAdapter(DrmConfig).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DrmConfig").append(')')
    }
}
