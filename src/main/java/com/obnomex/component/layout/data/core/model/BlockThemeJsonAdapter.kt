/*
 * Converts a BlockTheme to and from a JSON object with four keys, handing each value to an adapter
 * that the Moshi instance supplies once at construction. fromJson reads keys in any order, keeps
 * the last value when a key repeats and skips unknown keys. It builds the BlockTheme only after
 * the object closes, so the required check on colorScheme runs at the end. toJson writes the four
 * keys in a fixed order. colorScheme is the only required property; the color and both images may
 * be absent or null.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BlockThemeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockTheme>() {
    /**
     * Each name's position here is the index that selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor", "backgroundImage", "colorScheme", "foregroundImage"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer so the result can be null, and the
     * HexColor qualifier makes Moshi use the adapter registered for that annotation instead of the
     * plain number adapter.
     */
    private val backgroundColorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "backgroundColor")

    /**
     * Used for both backgroundImage and foregroundImage, since both hold optional Image values.
     */
    private val backgroundImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "backgroundImage")

    private val colorSchemeAdapter: JsonAdapter<ColorScheme> =
        moshi.adapter(ColorScheme::class.java, emptySet(), "colorScheme")

    override fun fromJson(reader: JsonReader): BlockTheme {
        var backgroundColor: Int? = null
        var backgroundImage: Image? = null
        var colorScheme: ColorScheme? = null
        var foregroundImage: Image? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
                1 -> backgroundImage = backgroundImageAdapter.fromJson(reader)
                // An explicit JSON null for colorScheme fails here with unexpectedNull, while a
                // missing key fails later with missingProperty; both report the reader's path.
                2 -> colorScheme = colorSchemeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("colorScheme", "colorScheme", reader)
                3 -> foregroundImage = backgroundImageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BlockTheme(
            backgroundColor = backgroundColor,
            backgroundImage = backgroundImage,
            colorScheme = colorScheme ?: throw missingProperty("colorScheme", "colorScheme", reader),
            foregroundImage = foregroundImage
        )
    }

    /**
     * Rejects a null theme itself, but null color and image properties are still passed to their
     * adapters, and the writer's serializeNulls setting decides whether they appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: BlockTheme?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("backgroundImage")
        backgroundImageAdapter.toJson(writer, value_.backgroundImage)
        writer.name("colorScheme")
        colorSchemeAdapter.toJson(writer, value_.colorScheme)
        writer.name("foregroundImage")
        backgroundImageAdapter.toJson(writer, value_.foregroundImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BlockTheme)"
}
