/*
 * Converts a LayoutTheme to and from a JSON object with two optional properties, backgroundColor
 * and colorScheme, each left null when its key is absent or null. fromJson skips unknown keys and
 * keeps the last value when a key repeats. toJson writes both keys in a fixed order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LayoutThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutTheme>() {
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "colorScheme")

    /**
     * Boxed Integer with the HexColor qualifier, so null is allowed and the color is converted by
     * the adapter registered for that annotation.
     */
    private val backgroundColorAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        setOf(HexColor()),
        "backgroundColor"
    )
    private val colorSchemeAdapter: JsonAdapter<ColorScheme> =
        moshi.adapter(ColorScheme::class.java, emptySet(), "colorScheme")

    override fun fromJson(reader: JsonReader): LayoutTheme {
        var backgroundColor: Int? = null
        var colorScheme: ColorScheme? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                // Unlike BlockThemeJsonAdapter, there is no null check here, so colorScheme stays
                // optional for a layout theme.
                1 -> colorScheme = colorSchemeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LayoutTheme(
            backgroundColor = backgroundColor,
            colorScheme = colorScheme
        )
    }

    /**
     * Rejects a null theme itself, but null properties are still passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: LayoutTheme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("colorScheme")
        colorSchemeAdapter.toJson(writer, value_.colorScheme)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LayoutTheme)"
}
