/*
 * Converts Asset to and from JSON with Moshi's streaming reader and writer. Field values are
 * gathered into nullable locals during one pass over the object and checked afterwards. Reference,
 * quality, format and provider must be present and non-null, while drm and container may be absent
 * or null. One string adapter serves all three required string fields.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Asset>() {
    /**
     * These indexes follow the order of the names, so "drm" is 2 and "container" is 5 in the
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reference", "quality", "drm", "format", "provider", "container")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reference")
    private val qualityAdapter: JsonAdapter<Quality> =
        moshi.adapter(Quality::class.java, emptySet(), "quality")
    private val drmAdapter: JsonAdapter<Drm?> =
        moshi.adapter(Drm::class.java, emptySet(), "drm")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "container")

    override fun fromJson(reader: JsonReader): Asset {
        var reference: String? = null
        var quality: Quality? = null
        var drm: Drm? = null
        var format: String? = null
        var provider: String? = null
        var container: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reference =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
                1 -> quality =
                    qualityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
                // There is no null check here, so whatever the drm adapter returns is kept.
                2 -> drm = drmAdapter.fromJson(reader)
                // The same stringAdapter reads reference, format and provider. Each branch checks
                // for null on its own and names its own key in the error.
                3 -> format =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format", reader)
                4 -> provider =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                5 -> container = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A key outside options is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order reference, quality, format, provider, so when
        // several are missing the error names the first of them.
        return Asset(
            reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
            quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
            drm = drm,
            format = format ?: throw Util.missingProperty("format", "format", reader),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            container = container,
        )
    }

    /**
     * Writes all six keys in declaration order and passes drm and container through even when
     * null. A null Asset is refused, so wrap the adapter with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: Asset?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.name("quality")
        qualityAdapter.toJson(writer, value.quality)
        writer.name("drm")
        drmAdapter.toJson(writer, value.drm)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("container")
        nullableStringAdapter.toJson(writer, value.container)
        writer.endObject()
    }

    /**
     * 27 is the length of "GeneratedJsonAdapter(Asset)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Asset").append(')')
    }
}
