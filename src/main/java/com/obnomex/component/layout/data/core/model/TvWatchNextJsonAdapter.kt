/*
 * Converts between a JSON object and TvWatchNext, with five delegate adapters shared across nine
 * keys. A plain String adapter serves the required text, a nullable String adapter the optional
 * text, and one boxed Int adapter both numbers. fromJson fills locals as keys arrive in any order
 * and skips unknown keys. After the closing brace it requires that programId, image, title,
 * description and target were given. toJson writes the nine names in declaration order.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TvWatchNextJsonAdapter(moshi: Moshi) : JsonAdapter<TvWatchNext>() {
    /**
     * The when branches use positions in this list, from 0 for videoId through 8 for
     * episodeNumber.
     */
    private val options = JsonReader.Options.of(
        "videoId",
        "programId",
        "image",
        "title",
        "secondaryTitle",
        "description",
        "target",
        "seasonNumber",
        "episodeNumber"
    )
    /**
     * Also reused for secondaryTitle; a JSON null or an absent key leaves either field null.
     */
    private val videoIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "videoId")
    /**
     * Shared by programId, title and description, and each of these throws on an explicit JSON
     * null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "programId")
    private val imageAdapter = moshi.adapter<Image>(Image::class.java, emptySet(), "image")
    private val targetAdapter = moshi.adapter<Target>(Target::class.java, emptySet(), "target")
    /**
     * The boxed Integer type lets season and episode stay null, and this one adapter is shared by
     * both keys.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "seasonNumber")

    override fun fromJson(reader: JsonReader): TvWatchNext {
        reader.beginObject()
        var videoId: String? = null
        var programId: String? = null
        var image: Image? = null
        var title: String? = null
        var secondaryTitle: String? = null
        var description: String? = null
        var target: Target? = null
        var seasonNumber: Int? = null
        var episodeNumber: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> videoId = videoIdAdapter.fromJson(reader)
                // For example, {"programId": null} fails here, while an object without programId
                // fails later, when the result is built.
                1 -> programId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId", "programId", reader)
                2 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> secondaryTitle = videoIdAdapter.fromJson(reader)
                5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                6 -> target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                7 -> seasonNumber = integerAdapter.fromJson(reader)
                8 -> episodeNumber = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both programId and target are missing the error
        // names programId.
        return TvWatchNext(
            videoId = videoId,
            programId = programId ?: throw Util.missingProperty("programId", "programId", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            secondaryTitle = secondaryTitle,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber
        )
    }

    /**
     * Nullable fields are passed straight to their adapters, which deal with the null value
     * themselves.
     */
    override fun toJson(writer: JsonWriter, value_: TvWatchNext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videoId")
        videoIdAdapter.toJson(writer, value_.videoId)
        writer.name("programId")
        stringAdapter.toJson(writer, value_.programId)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("secondaryTitle")
        videoIdAdapter.toJson(writer, value_.secondaryTitle)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("target")
        targetAdapter.toJson(writer, value_.target)
        writer.name("seasonNumber")
        integerAdapter.toJson(writer, value_.seasonNumber)
        writer.name("episodeNumber")
        integerAdapter.toJson(writer, value_.episodeNumber)
        writer.endObject()
    }

    /**
     * 33 is the exact length: a 21-character prefix, 11 for TvWatchNext and one parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(TvWatchNext)") }
}
