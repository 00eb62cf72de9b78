/*
 * Moshi adapter that reads and writes NielsenMediaData as a JSON object with the keys config,
 * metadata and info. Reading matches each name against a prebuilt options table and fills three
 * local maps. The object is built after the closing brace: config must be present and non-null,
 * while metadata and info may be absent or null. Writing always emits all three keys, in the same
 * order.
 */
package com.obnomex.player.reporter.nielsen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NielsenMediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<NielsenMediaData>() {
    /**
     * The index order here sets the numbers used in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config", "metadata", "info")

    private val configAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "config",
    )

    /**
     * This adapter is also used for info, since both fields have the same map type.
     */
    private val metadataAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "metadata",
    )

    override fun fromJson(reader: JsonReader): NielsenMediaData {
        var config: Map<String, String>? = null
        var metadata: Map<String, String>? = null
        var info: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for config throws at once; a missing config key is only caught after
                // the loop.
                0 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "config",
                    "config",
                    reader,
                )
                1 -> metadata = metadataAdapter.fromJson(reader)
                2 -> info = metadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"metadata":{}} has no config and throws missingProperty, while {"config":{}}
        // gives an empty config with null metadata and null info.
        return NielsenMediaData(
            config = config ?: throw Util.missingProperty("config", "config", reader),
            metadata = metadata,
            info = info,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NielsenMediaData?) {
        // A top-level null is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.name("metadata")
        // Null metadata or info is passed to the map adapter after the key name has been written,
        // so the key is still emitted.
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("info")
        metadataAdapter.toJson(writer, value_.info)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("NielsenMediaData")
        append(')')
    }
}
