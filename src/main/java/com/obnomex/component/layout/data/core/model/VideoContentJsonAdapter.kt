/*
 * Reads and writes VideoContent as a JSON object with Moshi, one key per property. fromJson walks
 * the object once: it matches each key against the options table by index, decodes the value with
 * the field adapter for that type and keeps it in a local. Only after the object ends does it
 * check the required properties and build the VideoContent. toJson writes all ten keys back in a
 * fixed order, and both directions share the adapters fetched from Moshi once at construction.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoContentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoContent>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order; for example "pictos" sits at index 4 and feeds icons. Inserting or
     * reordering a name without shifting those branches would send values into the wrong property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "id",
                    "title",
                    "extraTitle",
                    "description",
                    "pictos",
                    "image",
                    "episode",
                    "season",
                    "video",
                    "clipType"
            )
    private val idAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * One String adapter decodes title, extraTitle and description; all three are nullable, so a
     * JSON null stays null.
     */
    private val stringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val iconsAdapter = moshi.adapter<List<Icon>>(
            Types.newParameterizedType(List::class.java, Icon::class.java),
            emptySet(),
            "icons"
    )
    private val imageAdapter =
            moshi.adapter<Image>(Image::class.java, emptySet(), "image")
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which can return null, so
     * episode and season may be null or absent; the same adapter serves both.
     */
    private val integerAdapter =
            moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "episode")
    private val videoItemAdapter =
            moshi.adapter<VideoItem>(VideoItem::class.java, emptySet(), "video")
    private val clipTypeAdapter =
            moshi.adapter<ClipType>(ClipType::class.java, emptySet(), "clipType")

    override fun fromJson(reader: JsonReader): VideoContent {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var extraTitle: String? = null
        var description: String? = null
        var icons: List<Icon>? = null
        var image: Image? = null
        var episode: Int? = null
        var season: Int? = null
        var video: VideoItem? = null
        var clipType: ClipType? = null
        // Each pass consumes one name and its value; if a key appears twice, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once with unexpectedNull,
                // naming the Kotlin property first and the JSON key second, as with icons and
                // "pictos" below.
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader
                        )
                1 -> title = stringAdapter.fromJson(reader)
                2 -> extraTitle = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> icons = iconsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "icons",
                                "pictos",
                                reader
                        )
                5 -> image = imageAdapter.fromJson(reader)
                6 -> episode = integerAdapter.fromJson(reader)
                7 -> season = integerAdapter.fromJson(reader)
                8 -> video = videoItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "video",
                                "video",
                                reader
                        )
                9 -> clipType = clipTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "clipType",
                                "clipType",
                                reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-property checks run only after the whole object is read, so an absent id,
        // pictos, video or clipType is reported through missingProperty rather than
        // unexpectedNull; nullable properties that never appeared stay null.
        reader.endObject()
        return VideoContent(
                id = id ?: throw Util.missingProperty(
                        "id",
                        "id",
                        reader
                ),
                title = title,
                extraTitle = extraTitle,
                description = description,
                icons = icons
                        ?: throw Util.missingProperty("icons", "pictos", reader),
                image = image,
                episode = episode,
                season = season,
                video = video
                        ?: throw Util.missingProperty("video", "video", reader),
                clipType = clipType
                        ?: throw Util.missingProperty("clipType", "clipType", reader)
        )
    }

    /**
     * A null VideoContent is rejected instead of being written as JSON null; the message points to
     * nullSafe for that case. Every key is written, nullable ones included, and icons goes out
     * under "pictos" so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: VideoContent?) {
        val value = value_ ?: throw NullPointerException(
                "value_ was null! Wrap in " +
                        ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        stringAdapter.toJson(writer, value.extraTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("pictos")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("episode")
        integerAdapter.toJson(writer, value.episode)
        writer.name("season")
        integerAdapter.toJson(writer, value.season)
        writer.name("video")
        videoItemAdapter.toJson(writer, value.video)
        writer.name("clipType")
        clipTypeAdapter.toJson(writer, value.clipType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoContent)"
}
