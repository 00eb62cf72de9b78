/*
 * Moshi adapter that reads and writes DalviTraAdRequestUrlData as a JSON object with six keys. It
 * hands each value to a child adapter that it gets from Moshi at construction. fromJson accepts
 * the keys in any order and matches each one by index against a fixed options table. It builds the
 * object only after the closing brace is consumed, and host is the only required key. toJson
 * writes the same six keys in a fixed order.
 */
package com.obnomex.feature.dalvitra.domain.requester

import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DalviTraAdRequestUrlDataJsonAdapter(moshi: Moshi) : JsonAdapter<DalviTraAdRequestUrlData>() {

    /**
     * The when branches in fromJson depend on these positions, 0 to 5. Reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "host",
        "hostTargetingSeparator",
        "targetingKeysSeparator",
        "targeting",
        "capping",
        "brParams"
    )

    private val hostAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "host"
    )

    /**
     * This one nullable string adapter serves both separator fields. The third argument only names
     * the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hostTargetingSeparator"
    )

    private val targetingAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "targeting"
    )

    private val cappingAdapter: JsonAdapter<AdvertisingCapping?> = moshi.adapter(
        AdvertisingCapping::class.java,
        emptySet(),
        "capping"
    )

    private val brParamsAdapter: JsonAdapter<DalviTraBrParams?> = moshi.adapter(
        DalviTraBrParams::class.java,
        emptySet(),
        "brParams"
    )

    override fun fromJson(reader: JsonReader): DalviTraAdRequestUrlData? {
        reader.beginObject()
        var host: String? = null
        var hostTargetingSeparator: String? = null
        var targetingKeysSeparator: String? = null
        var targeting: Map<String, String>? = null
        var capping: AdvertisingCapping? = null
        var brParams: DalviTraBrParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for host fails here with unexpectedNull. Every other field
                // accepts null.
                0 -> host = hostAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("host", "host", reader)
                1 -> hostTargetingSeparator = stringAdapter.fromJson(reader)
                2 -> targetingKeysSeparator = stringAdapter.fromJson(reader)
                3 -> targeting = targetingAdapter.fromJson(reader)
                4 -> capping = cappingAdapter.fromJson(reader)
                5 -> brParams = brParamsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // The name and its value must both be skipped. Otherwise the next selectName
                    // would land on the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the host key never appeared, host is still null and missingProperty is thrown. Any
        // other absent key leaves its field null. For example, {"host":"h","extra":1} gives host
        // "h", five nulls, and the extra key is ignored.
        return DalviTraAdRequestUrlData(
            host
                ?: throw Util.missingProperty("host", "host", reader),
            hostTargetingSeparator,
            targetingKeysSeparator,
            targeting,
            capping,
            brParams
        )
    }

    override fun toJson(writer: JsonWriter, value: DalviTraAdRequestUrlData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Nullable fields go through
        // their child adapters as they are.
        writer.beginObject()
        writer.name("host")
        hostAdapter.toJson(writer, value.host)
        writer.name("hostTargetingSeparator")
        stringAdapter.toJson(writer, value.hostTargetingSeparator)
        writer.name("targetingKeysSeparator")
        stringAdapter.toJson(writer, value.targetingKeysSeparator)
        writer.name("targeting")
        targetingAdapter.toJson(writer, value.targeting)
        writer.name("capping")
        cappingAdapter.toJson(writer, value.capping)
        writer.name("brParams")
        brParamsAdapter.toJson(writer, value.brParams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DalviTraAdRequestUrlData)"
    }
}
