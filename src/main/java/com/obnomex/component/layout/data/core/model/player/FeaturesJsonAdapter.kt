/*
 * Reads and writes Features as a JSON object with the keys chromecast, exportable, startOver,
 * pictureInPicture and preferences, using adapters taken from the Moshi instance at construction.
 * fromJson collects values into locals in any key order and tracks in a bit mask whether
 * pictureInPicture appeared. When it did, fromJson builds Features directly; when it did not, it
 * goes through a cached reflective constructor that applies defaults. toJson writes the five keys
 * in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<Features>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "chromecast",
            "exportable",
            "startOver",
            "pictureInPicture",
            "preferences"
    )
    /**
     * Shared by chromecast, exportable and pictureInPicture; the callers reject a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "chromecast")
    /**
     * Boxed type, so a JSON null comes back as null for startOver instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "startOver")
    private val nullableVideoPreferencesAdapter: JsonAdapter<VideoPreferences?> = moshi.adapter(VideoPreferences::class.java, emptySet(), "preferences")

    @Volatile
    private var constructorRef: Constructor<Features>? = null

    override fun fromJson(reader: JsonReader): Features {
        var chromecast: Boolean? = null
        var exportable: Boolean? = null
        var startOver: Boolean? = null
        // Placeholder only: when the key is absent, the set mask bit makes Kotlin's
        // default-argument constructor use the declared default instead of this false.
        var picturInPicture: Boolean = false
        var preferences: VideoPreferences? = null

        var localConstructorRef = constructorRef
        // Default-argument mask: -1 sets every bit, and bit 3 (value 8) stands for
        // pictureInPicture, the fourth constructor parameter.
        var i = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a null value fails here with unexpectedNull, while an
                    // absent key fails later with missingProperty; a repeated key keeps its last
                    // value.
                    chromecast = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("chromecast", "chromecast", reader)
                }

                1 -> {
                    exportable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("exportable", "exportable", reader)
                }

                // Null is accepted and kept.
                2 -> startOver = nullableBooleanAdapter.fromJson(reader)

                3 -> {
                    // Clears bit 3: -1 and 0xFFFFFFF7 gives 0xFFFFFFF7, which is -9 as an Int.
                    i = i and 0xFFFFFFF7.toInt()
                    picturInPicture = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("pictureInPicture", "pictureInPicture", reader)
                }

                4 -> preferences = nullableVideoPreferencesAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and then its
                    // value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the pictureInPicture branch changes the mask, so -9 means that key was read.
        if (i == -9) {
            // pictureInPicture was read, so no default value is needed
            return Features(
                    chromecast = chromecast ?: throw missingProperty("chromecast", "chromecast", reader),
                    exportable = exportable ?: throw missingProperty("exportable", "exportable", reader),
                    startOver = startOver,
                    pictureInPicture = picturInPicture,
                    preferences = preferences
            )
        }

        // Lazily look up the synthetic constructor that applies default values
        if (localConstructorRef == null) {
            // Looks up Kotlin's default-argument constructor: the five properties in declaration
            // order, then the Int mask and the marker type.
            localConstructorRef = Features::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    VideoPreferences::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructorRef
        }
        // Bit 3 is still set here, so pictureInPicture takes its default; the trailing null fills
        // the marker parameter, and a missing chromecast or exportable fails before the call.
        return localConstructorRef.newInstance(
                chromecast ?: throw missingProperty("chromecast", "chromecast", reader),
                exportable ?: throw missingProperty("exportable", "exportable", reader),
                startOver,
                picturInPicture,
                preferences,
                i,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Features?) {
        // Refuses null; callers that need null output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chromecast")
        booleanAdapter.toJson(writer, value.chromecast)
        writer.name("exportable")
        booleanAdapter.toJson(writer, value.exportable)
        writer.name("startOver")
        nullableBooleanAdapter.toJson(writer, value.startOver)
        writer.name("pictureInPicture")
        booleanAdapter.toJson(writer, value.pictureInPicture)
        writer.name("preferences")
        nullableVideoPreferencesAdapter.toJson(writer, value.preferences)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the exact length: 21 for the prefix, 8 for Features and 1 for the closing bracket.
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Features")
            append(')')
        }
    }
}
