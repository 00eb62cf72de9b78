/*
 * Converts ShowtimeModel to and from a JSON object with eight keys. fromJson stores values in
 * local variables as keys arrive in any order, then builds the model, and only title is required.
 * toJson always names all eight keys in declaration order. Four adapters are shared among fields
 * of matching type.
 */
package com.obnomex.feature.premium.domain.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter for ShowtimeModel
 */
class ShowtimeModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShowtimeModel>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "logo",
        "title",
        "action",
        "secondaryAction",
        "description",
        "details",
        "extraDetails"
    )

    private val imageAdapter: JsonAdapter<OfferImage?> = moshi.adapter(
        OfferImage::class.java,
        emptySet(),
        "image"
    )

    /**
     * stringAdapter and descriptionAdapter come from the same Moshi lookup and differ only in
     * Kotlin type; title's non-null rule is enforced by the explicit checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val actionAdapter: JsonAdapter<ShowtimeAction?> = moshi.adapter(
        ShowtimeAction::class.java,
        emptySet(),
        "action"
    )

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    public override fun fromJson(reader: JsonReader): ShowtimeModel {
        var title: String? = null
        var image: OfferImage? = null
        var logo: OfferImage? = null
        var action: ShowtimeAction? = null
        var secondaryAction: ShowtimeAction? = null
        var description: String? = null
        var details: String? = null
        var extraDetails: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch order does not matter, since each key maps to one index. A repeated key
            // overwrites the earlier value, and an explicit null leaves a nullable field null.
            when (reader.selectName(options)) {
                4 -> secondaryAction = actionAdapter.fromJson(reader)
                5 -> description = descriptionAdapter.fromJson(reader)
                6 -> details = descriptionAdapter.fromJson(reader)
                7 -> extraDetails = descriptionAdapter.fromJson(reader)
                0 -> image = imageAdapter.fromJson(reader)
                1 -> logo = imageAdapter.fromJson(reader)
                // An explicit "title": null fails here as an unexpected null rather than reaching
                // the constructor.
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title", reader
                )
                3 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent optional keys stay null; an absent title, as in {"image":null}, fails here as a
        // missing property.
        return ShowtimeModel(
            image = image,
            logo = logo,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            action = action,
            secondaryAction = secondaryAction,
            description = description,
            details = details,
            extraDetails = extraDetails,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ShowtimeModel?) {
        if (value == null) {
            // A null model is refused instead of being written as JSON null; wrapping the adapter
            // with nullSafe gives that behaviour.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("logo")
        imageAdapter.toJson(writer, value.logo)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("secondaryAction")
        actionAdapter.toJson(writer, value.secondaryAction)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("details")
        descriptionAdapter.toJson(writer, value.details)
        writer.name("extraDetails")
        descriptionAdapter.toJson(writer, value.extraDetails)
        writer.endObject()
    }

    /**
     * 35 is the exact result length: 21 for the prefix, 13 for the class name and 1 for the
     * closing bracket.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ShowtimeModel").append(')')
    }
}
