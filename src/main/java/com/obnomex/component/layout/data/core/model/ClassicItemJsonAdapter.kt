/*
 * Reads and writes a ClassicItem as a JSON object of 22 keys, each handled by a sub-adapter that
 * is built once from Moshi in the constructor and reused for every item. fromJson accepts keys in
 * any order, keeps the last value when a key repeats and skips unknown keys. It builds the item
 * only after the closing brace, so missing required values are found at the end. Four properties
 * are required and non-null: secondaryActions, id, actionLinks and pictos; every other one may be
 * absent or null. toJson writes all 22 keys in the order of the options list.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import com.obnomex.utils.json.adapters.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ClassicItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClassicItem>() {
    /**
     * A name's position in this list is the index selectName returns, for example "pictos" is 6
     * and "androidTvWatchNext" is 19, matching the when branches in fromJson, so an insertion
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action", "secondaryActions", "analytics", "id", "actionLinks", "description",
        "pictos", "image", "secondaryImage", "progressBar", "title", "extraTitle",
        "color", "details", "extraDetails", "highlight", "extraHighlight", "logo",
        "contentAdvisory", "androidTvWatchNext", "incentives", "additionalMetadata"
    )

    private val actionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java, emptySet(), "action")
    /**
     * newParameterizedType builds the List<Action> type at runtime because a generic type cannot
     * be written as a class literal; incentives and additionalMetadata, like actionLinks and
     * pictos, get their list types the same way.
     */
    private val secondaryActionsAdapter: JsonAdapter<List<Action>> =
        moshi.adapter(
            newParameterizedType(MutableList::class.java, Action::class.java),
            emptySet(), "secondaryActions"
        )
    private val analyticsAdapter: JsonAdapter<Bag2?> =
        moshi.adapter(Bag2::class.java, emptySet(), "analytics")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val actionLinksAdapter: JsonAdapter<List<Action>> =
        moshi.adapter(
            newParameterizedType(MutableList::class.java, Action::class.java),
            emptySet(), "actionLinks"
        )
    /**
     * This String adapter is shared by every optional text property: description, title,
     * extraTitle, details, extraDetails, highlight and extraHighlight.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val pictosAdapter: JsonAdapter<List<Icon>> =
        moshi.adapter(
            newParameterizedType(MutableList::class.java, Icon::class.java),
            emptySet(), "icons"
        )
    /**
     * Shared by image, secondaryImage and logo, which are all optional Image values.
     */
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")
    private val progressBarAdapter: JsonAdapter<ProgressBar?> =
        moshi.adapter(ProgressBar::class.java, emptySet(), "progressBar")
    /**
     * Boxed Integer so that an absent or null color stays null; the HexColor qualifier selects the
     * adapter registered for that annotation to convert the value.
     */
    private val colorAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(HexColor()), "color")
    private val contentAdvisoryAdapter: JsonAdapter<ContentAdvisory?> =
        moshi.adapter(ContentAdvisory::class.java, emptySet(), "contentAdvisory")
    private val tvWatchNextAdapter: JsonAdapter<TvWatchNext?> =
        moshi.adapter(TvWatchNext::class.java, emptySet(), "tvWatchNext")
    private val incentivesAdapter: JsonAdapter<List<Incentive>?> =
        moshi.adapter(
            newParameterizedType(MutableList::class.java, Incentive::class.java),
            emptySet(), "incentives"
        )
    private val additionalMetadataAdapter: JsonAdapter<List<AdditionalMetadata>?> =
        moshi.adapter(
            newParameterizedType(MutableList::class.java, AdditionalMetadata::class.java),
            emptySet(), "additionalMetadata"
        )

    /**
     * Each local starts as null, meaning the key has not been seen; a required local can only
     * still be null at the end if its key never appeared, because an explicit null throws at once.
     */
    override fun fromJson(reader: JsonReader): ClassicItem {
        var action: Action? = null
        var secondaryActions: List<Action>? = null
        var analytics: Bag2? = null
        var id: String? = null
        var actionLinks: List<Action>? = null
        var description: String? = null
        var pictos: List<Icon>? = null
        var image: Image? = null
        var secondaryImage: Image? = null
        var progressBar: ProgressBar? = null
        var title: String? = null
        var extraTitle: String? = null
        var color: Int? = null
        var details: String? = null
        var extraDetails: String? = null
        var highlight: String? = null
        var extraHighlight: String? = null
        var logo: Image? = null
        var contentAdvisory: ContentAdvisory? = null
        var androidTvWatchNext: TvWatchNext? = null
        var incentives: List<Incentive>? = null
        var additionalMetadata: List<AdditionalMetadata>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = actionAdapter.fromJson(reader)
                // A JSON null on a required list throws unexpectedNull right away, while an empty
                // array is accepted and yields an empty list.
                1 -> secondaryActions = secondaryActionsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("secondaryActions", "secondaryActions", reader)
                2 -> analytics = analyticsAdapter.fromJson(reader)
                3 -> id = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                4 -> actionLinks = actionLinksAdapter.fromJson(reader)
                    ?: throw unexpectedNull("actionLinks", "actionLinks", reader)
                5 -> description = descriptionAdapter.fromJson(reader)
                // The JSON key is "pictos", but the value ends up in the item's icons property.
                6 -> pictos = pictosAdapter.fromJson(reader)
                    ?: throw unexpectedNull("icons", "pictos", reader)
                7 -> image = imageAdapter.fromJson(reader)
                8 -> secondaryImage = imageAdapter.fromJson(reader)
                9 -> progressBar = progressBarAdapter.fromJson(reader)
                10 -> title = descriptionAdapter.fromJson(reader)
                11 -> extraTitle = descriptionAdapter.fromJson(reader)
                12 -> color = colorAdapter.fromJson(reader)
                13 -> details = descriptionAdapter.fromJson(reader)
                14 -> extraDetails = descriptionAdapter.fromJson(reader)
                15 -> highlight = descriptionAdapter.fromJson(reader)
                16 -> extraHighlight = descriptionAdapter.fromJson(reader)
                17 -> logo = imageAdapter.fromJson(reader)
                18 -> contentAdvisory = contentAdvisoryAdapter.fromJson(reader)
                19 -> androidTvWatchNext = tvWatchNextAdapter.fromJson(reader)
                // incentives and additionalMetadata are nullable lists, so a null value or a
                // missing key leaves them null rather than empty.
                20 -> incentives = incentivesAdapter.fromJson(reader)
                21 -> additionalMetadata = additionalMetadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value in full, including any nested arrays or objects,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing key is reported only after the
        // whole object has been read.
        reader.endObject()
        // Arguments are evaluated in order, so an object with only id and actionLinks fails on
        // secondaryActions, the first required check, with a missingProperty error naming that
        // property.
        return ClassicItem(
            action = action,
            secondaryActions = secondaryActions
                ?: throw missingProperty("secondaryActions", "secondaryActions", reader),
            analytics = analytics,
            id = id ?: throw missingProperty("id", "id", reader),
            actionLinks = actionLinks
                ?: throw missingProperty("actionLinks", "actionLinks", reader),
            description = description,
            icons = pictos ?: throw missingProperty("icons", "pictos", reader),
            image = image,
            secondaryImage = secondaryImage,
            progressBar = progressBar,
            title = title,
            extraTitle = extraTitle,
            color = color,
            details = details,
            extraDetails = extraDetails,
            highlight = highlight,
            extraHighlight = extraHighlight,
            logo = logo,
            contentAdvisory = contentAdvisory,
            tvWatchNext = androidTvWatchNext,
            incentives = incentives,
            additionalMetadata = additionalMetadata
        )
    }

    /**
     * Writes the keys in a fixed order however they were read, and passes null properties to their
     * adapters as well; the writer's serializeNulls setting decides whether those nulls appear in
     * the output.
     */
    override fun toJson(writer: JsonWriter, value_: ClassicItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("secondaryActions")
        secondaryActionsAdapter.toJson(writer, value_.secondaryActions)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("actionLinks")
        actionLinksAdapter.toJson(writer, value_.actionLinks)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        // Written under "pictos", the same key fromJson reads, so the output reads back into the
        // icons property.
        writer.name("pictos")
        pictosAdapter.toJson(writer, value_.icons)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("secondaryImage")
        imageAdapter.toJson(writer, value_.secondaryImage)
        writer.name("progressBar")
        progressBarAdapter.toJson(writer, value_.progressBar)
        writer.name("title")
        descriptionAdapter.toJson(writer, value_.title)
        writer.name("extraTitle")
        descriptionAdapter.toJson(writer, value_.extraTitle)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("details")
        descriptionAdapter.toJson(writer, value_.details)
        writer.name("extraDetails")
        descriptionAdapter.toJson(writer, value_.extraDetails)
        writer.name("highlight")
        descriptionAdapter.toJson(writer, value_.highlight)
        writer.name("extraHighlight")
        descriptionAdapter.toJson(writer, value_.extraHighlight)
        writer.name("logo")
        imageAdapter.toJson(writer, value_.logo)
        writer.name("contentAdvisory")
        contentAdvisoryAdapter.toJson(writer, value_.contentAdvisory)
        // Written under the androidTvWatchNext key that fromJson reads, so the value reads back
        // into tvWatchNext.
        writer.name("androidTvWatchNext")
        tvWatchNextAdapter.toJson(writer, value_.tvWatchNext)
        writer.name("incentives")
        incentivesAdapter.toJson(writer, value_.incentives)
        writer.name("additionalMetadata")
        additionalMetadataAdapter.toJson(writer, value_.additionalMetadata)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ClassicItem)"
}
