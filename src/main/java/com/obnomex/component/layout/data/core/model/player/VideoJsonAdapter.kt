/*
 * Converts Video to and from a JSON object, delegating each property to a child adapter that Moshi
 * resolves once, when this adapter is built. Reading matches keys against a fixed option table and
 * keeps values in local nullable slots. Only after the object closes does it build the Video, so
 * required keys can be checked for presence there. Writing emits all eight keys in a fixed order,
 * using the same key strings that reading accepts.
 */
package com.obnomex.component.layout.data.core.model.player

import com.squareup.moshi.Types
import com.obnomex.component.layout.data.core.model.Icon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Order matters here: selectName returns the index of the matched name, and the when branches
     * 0 to 7 in fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "images",
        "chapters",
        "assets",
        "progress",
        "features",
        "duration",
        "originalLanguage",
        "persistentPictos"
    )

    /**
     * The final argument is a label passed to the lookup, not the key matched in the JSON. For
     * persistentIconsAdapter it differs from the key persistentPictos.
     */
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(
        Images::class.java,
        emptySet(),
        "images"
    )

    private val chaptersAdapter: JsonAdapter<List<Chapter>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Chapter::class.java),
        emptySet(),
        "chapters"
    )

    private val assetsAdapter: JsonAdapter<List<Asset>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Asset::class.java),
        emptySet(),
        "assets"
    )

    private val progressAdapter: JsonAdapter<Progress> = moshi.adapter(
        Progress::class.java,
        emptySet(),
        "progress"
    )

    private val featuresAdapter: JsonAdapter<Features> = moshi.adapter(
        Features::class.java,
        emptySet(),
        "features"
    )

    /**
     * The boxed Long type makes Moshi supply a null-tolerant adapter, so a JSON null duration
     * reads as null instead of failing.
     */
    private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "duration"
    )

    private val originalLanguageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "originalLanguage"
    )

    private val persistentIconsAdapter: JsonAdapter<List<Icon>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Icon::class.java),
        emptySet(),
        "persistentIcons"
    )

    override fun toString() = "GeneratedJsonAdapter(Video)"

    override fun fromJson(reader: JsonReader): Video? {
        reader.beginObject()

        // Each slot starts null, so after the loop a null required slot means its key was absent.
        // If a key repeats, the last occurrence wins.
        var images: Images? = null
        var chapters: List<Chapter>? = null
        var assets: List<Asset>? = null
        var progress: Progress? = null
        var features: Features? = null
        var duration: Long? = null
        var originalLanguage: String? = null
        var persistentIcons: List<Icon>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Skipping both the name and the value keeps the reader at the next key, so
                    // unrecognised keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    images = imagesAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails at once with an
                    // unexpected-null error that names the property and the reader's path.
                    if (images == null) {
                        throw Util.unexpectedNull(
                            "images",
                            "images",
                            reader
                        )
                    }
                }

                1 -> {
                    chapters = chaptersAdapter.fromJson(reader)
                    if (chapters == null) {
                        throw Util.unexpectedNull(
                            "chapters",
                            "chapters",
                            reader
                        )
                    }
                }

                2 -> {
                    assets = assetsAdapter.fromJson(reader)
                    if (assets == null) {
                        throw Util.unexpectedNull(
                            "assets",
                            "assets",
                            reader
                        )
                    }
                }

                3 -> {
                    progress = progressAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull(
                            "progress",
                            "progress",
                            reader
                        )
                    }
                }

                4 -> {
                    features = featuresAdapter.fromJson(reader)
                    if (features == null) {
                        throw Util.unexpectedNull(
                            "features",
                            "features",
                            reader
                        )
                    }
                }

                // Optional properties accept JSON null, which afterwards cannot be told apart from
                // an absent key.
                5 -> duration = durationAdapter.fromJson(reader)
                6 -> originalLanguage = originalLanguageAdapter.fromJson(reader)
                7 -> persistentIcons = persistentIconsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A required slot still null here means its key never appeared. For example, an object
        // with images, chapters, assets and progress but no features key fails with a
        // missing-property error for features.
        @Suppress("USELESS_ELVIS")
        return Video(
            images = images ?: throw Util.missingProperty(
                "images",
                "images",
                reader
            ),
            chapters = chapters ?: throw Util.missingProperty(
                "chapters",
                "chapters",
                reader
            ),
            assets = assets ?: throw Util.missingProperty(
                "assets",
                "assets",
                reader
            ),
            progress = progress ?: throw Util.missingProperty(
                "progress",
                "progress",
                reader
            ),
            features = features ?: throw Util.missingProperty(
                "features",
                "features",
                reader
            ),
            duration = duration,
            originalLanguage = originalLanguage,
            persistentIcons = persistentIcons
        )
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        // A null Video cannot be written by this adapter. Callers holding a nullable value must
        // use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Optional properties are passed to their adapters even when null, so how a null appears
        // is left to those adapters and the writer.
        writer.beginObject()

        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)

        writer.name("chapters")
        chaptersAdapter.toJson(writer, value_.chapters)

        writer.name("assets")
        assetsAdapter.toJson(writer, value_.assets)

        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)

        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)

        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)

        writer.name("originalLanguage")
        originalLanguageAdapter.toJson(writer, value_.originalLanguage)

        // Writes the same persistentPictos key that fromJson reads, not the property name.
        writer.name("persistentPictos")
        persistentIconsAdapter.toJson(writer, value_.persistentIcons)

        writer.endObject()
    }
}
