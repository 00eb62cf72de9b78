/*
 * Converts VideoItem to and from a JSON object with Moshi. fromJson reads each key in one pass,
 * looks up its index in the options table, decodes the value with the matching field adapter and
 * keeps it in a local until endObject. It then enforces the four required properties and builds
 * the VideoItem. toJson writes all seventeen keys in a fixed order with the same adapters, which
 * are fetched from Moshi once when this adapter is constructed. JSON keys differ from property
 * names for icons ("pictos") and tvWatchNext ("androidTvWatchNext").
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.data.core.model.player.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoItemJsonAdapter(moshi: Moshi) : JsonAdapter<VideoItem>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * are tied to this order: "androidTvWatchNext" is 13 and lands in tvWatchNext, and "video" is
     * 16. Any change here needs the same shift in those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "action",
                    "secondaryActions",
                    "analytics",
                    "id",
                    "description",
                    "details",
                    "extraDetails",
                    "pictos",
                    "image",
                    "progressBar",
                    "title",
                    "extraTitle",
                    "contentAdvisory",
                    "androidTvWatchNext",
                    "thirdParties",
                    "advertising",
                    "video"
            )
    private val actionAdapter =
            moshi.adapter<Action>(Action::class.java, emptySet(), "action")
    private val secondaryActionsAdapter =
            moshi.adapter<List<Action>>(
                    Types.newParameterizedType(List::class.java, Action::class.java),
                    emptySet(),
                    "secondaryActions"
            )
    /**
     * This Bag adapter is reused for analytics, thirdParties and advertising, which share the Bag
     * type; the "analytics" label does not limit it to that key.
     */
    private val analyticsAdapter =
            moshi.adapter<Bag>(Bag::class.java, emptySet(), "analytics")
    private val idAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * One String adapter serves description, details, extraDetails, title and extraTitle; all are
     * nullable, so a JSON null passes through as null.
     */
    private val stringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "description")
    private val iconsAdapter =
            moshi.adapter<List<Icon>>(
                    Types.newParameterizedType(List::class.java, Icon::class.java),
                    emptySet(),
                    "icons"
            )
    private val imageAdapter =
            moshi.adapter<Image>(Image::class.java, emptySet(), "image")
    private val progressBarAdapter =
            moshi.adapter<ProgressBar>(ProgressBar::class.java, emptySet(), "progressBar")
    private val contentAdvisoryAdapter =
            moshi.adapter<ContentAdvisory>(
                    ContentAdvisory::class.java,
                    emptySet(),
                    "contentAdvisory"
            )
    private val tvWatchNextAdapter =
            moshi.adapter<TvWatchNext>(TvWatchNext::class.java, emptySet(), "tvWatchNext")
    /**
     * Decodes the nested player Video object; a VideoItem cannot be built without it.
     */
    private val videoAdapter =
            moshi.adapter<Video>(Video::class.java, emptySet(), "video")

    override fun fromJson(reader: JsonReader): VideoItem {
        reader.beginObject()
        var action: Action? = null
        var secondaryActions: List<Action>? = null
        var analytics: Bag? = null
        var id: String? = null
        var description: String? = null
        var details: String? = null
        var extraDetails: String? = null
        var icons: List<Icon>? = null
        var image: Image? = null
        var progressBar: ProgressBar? = null
        var title: String? = null
        var extraTitle: String? = null
        var contentAdvisory: ContentAdvisory? = null
        var tvWatchNext: TvWatchNext? = null
        var thirdParties: Bag? = null
        var advertising: Bag? = null
        var video: Video? = null
        // Each pass consumes one name and its value; a repeated key is decoded again, and its
        // later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = actionAdapter.fromJson(reader)
                // This list is required: an explicit null fails here with unexpectedNull, while an
                // empty array is accepted as an empty list.
                1 -> secondaryActions = secondaryActionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "secondaryActions",
                                "secondaryActions",
                                reader
                        )
                2 -> analytics = analyticsAdapter.fromJson(reader)
                // The same rule applies to id: a null throws at once, and both the Kotlin name and
                // the JSON name are "id".
                3 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader
                        )
                4 -> description = stringAdapter.fromJson(reader)
                5 -> details = stringAdapter.fromJson(reader)
                6 -> extraDetails = stringAdapter.fromJson(reader)
                7 -> icons = iconsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "icons",
                                "pictos",
                                reader
                        )
                8 -> image = imageAdapter.fromJson(reader)
                9 -> progressBar = progressBarAdapter.fromJson(reader)
                10 -> title = stringAdapter.fromJson(reader)
                11 -> extraTitle = stringAdapter.fromJson(reader)
                12 -> contentAdvisory = contentAdvisoryAdapter.fromJson(reader)
                13 -> tvWatchNext = tvWatchNextAdapter.fromJson(reader)
                14 -> thirdParties = analyticsAdapter.fromJson(reader)
                15 -> advertising = analyticsAdapter.fromJson(reader)
                16 -> video = videoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "video",
                                "video",
                                reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name so the reader sits at the next key;
                    // otherwise the loop would next meet a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        // Missing required keys are detected only here, after the whole object is consumed. An
        // absent secondaryActions, id, pictos or video throws missingProperty, while any nullable
        // key that never appeared stays null. For example,
        // {"id":"a","pictos":[],"secondaryActions":[]} passes the earlier checks and fails on
        // video.
        reader.endObject()
        return VideoItem(
                action = action,
                secondaryActions = secondaryActions
                        ?: throw Util.missingProperty(
                                "secondaryActions",
                                "secondaryActions",
                                reader
                        ),
                analytics = analytics,
                id = id ?: throw Util.missingProperty(
                        "id",
                        "id",
                        reader
                ),
                description = description,
                details = details,
                extraDetails = extraDetails,
                icons = icons
                        ?: throw Util.missingProperty("icons", "pictos", reader),
                image = image,
                progressBar = progressBar,
                title = title,
                extraTitle = extraTitle,
                contentAdvisory = contentAdvisory,
                tvWatchNext = tvWatchNext,
                thirdParties = thirdParties,
                advertising = advertising,
                video = video
                        ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    /**
     * A null VideoItem throws rather than being written as JSON null, and the message points to
     * nullSafe for that case. Keys are written in the options order, with icons under "pictos" and
     * tvWatchNext under "androidTvWatchNext", so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value_: VideoItem?) {
        val value = value_ ?: throw NullPointerException(
                "value_ was null! Wrap in " +
                        ".nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("secondaryActions")
        secondaryActionsAdapter.toJson(writer, value.secondaryActions)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("details")
        stringAdapter.toJson(writer, value.details)
        writer.name("extraDetails")
        stringAdapter.toJson(writer, value.extraDetails)
        writer.name("pictos")
        iconsAdapter.toJson(writer, value.icons)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("progressBar")
        progressBarAdapter.toJson(writer, value.progressBar)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("extraTitle")
        stringAdapter.toJson(writer, value.extraTitle)
        writer.name("contentAdvisory")
        contentAdvisoryAdapter.toJson(writer, value.contentAdvisory)
        writer.name("androidTvWatchNext")
        tvWatchNextAdapter.toJson(writer, value.tvWatchNext)
        writer.name("thirdParties")
        analyticsAdapter.toJson(writer, value.thirdParties)
        writer.name("advertising")
        analyticsAdapter.toJson(writer, value.advertising)
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoItem)"
}
