/*
 * Maps Drm to a JSON object with keys type and config. It delegates type to the adapter Moshi
 * supplies for DrmType and config to the one it supplies for DrmConfig, so errors inside the
 * nested object surface from that adapter. Both keys are required; unknown keys are skipped.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("unused")
class DrmJsonAdapter(moshi: Moshi) : JsonAdapter<Drm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "config")

    private val drmTypeAdapter: JsonAdapter<DrmType> = moshi.adapter(DrmType::class.java, emptySet(), "type")

    private val drmConfigAdapter: JsonAdapter<DrmConfig> = moshi.adapter(DrmConfig::class.java, emptySet(), "config")

    override fun fromJson(reader: JsonReader): Drm {
        reader.beginObject()
        var type: DrmType? = null
        var config: DrmConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = drmTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)
                // The nested object is parsed fully here; a JSON null for config throws rather
                // than leaving the field empty.
                1 -> config = drmConfigAdapter.fromJson(reader)
                    ?: throw unexpectedNull("config", "config", reader)
            }
        }
        reader.endObject()
        // When both keys are absent the error names type, since it is checked first.
        return Drm(type = type ?: throw missingProperty("type", "type", reader),
            config = config ?: throw missingProperty("config", "config", reader))
    }

    /**
     * Rejects a null Drm instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Drm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.drmTypeAdapter.toJson(writer, value.type)
        writer.name("config")
        this.drmConfigAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    /**
     * Capacity 25 equals the length of GeneratedJsonAdapter(Drm).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Drm").append(')')
    }
}
