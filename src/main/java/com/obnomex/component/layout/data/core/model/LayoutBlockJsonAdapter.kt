/*
 * Converts a LayoutBlock to and from a JSON object with Moshi, following a read-then-validate
 * pattern. Keys are matched by index against options, each value goes to its field's adapter, and
 * required fields are checked only after endObject. id and content are required and must not be
 * null; action, analytics and alternativeContent may be absent or null and are passed on as null.
 * The nested content value is decoded by whatever adapter the Moshi instance supplies for
 * LayoutBlockContent, so that adapter's rules apply inside it.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LayoutBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutBlock>() {
    /**
     * Index order here must match the numbered branches in fromJson; it has no bearing on the
     * order in which toJson writes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf(
            "action",
            "id",
            "analytics",
            "content",
            "alternativeContent"
        )
    )
    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter<Action?>(Action::class.java, emptySet(), "action")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Bag2 is the domain-layer Bag, imported under an alias.
     */
    private val analyticsAdapter: JsonAdapter<Bag2?> = moshi.adapter<Bag2?>(Bag2::class.java, emptySet(), "analytics")
    private val contentAdapter: JsonAdapter<LayoutBlockContent> = moshi.adapter<LayoutBlockContent>(LayoutBlockContent::class.java, emptySet(), "content")
    private val alternativeContentAdapter: JsonAdapter<AlternativeBlockContent?> = moshi.adapter<AlternativeBlockContent?>(
        AlternativeBlockContent::class.java,
        emptySet(),
        "alternativeContent"
    )

    /**
     * 33 is the exact length of the text.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LayoutBlock)") }

    override fun fromJson(reader: JsonReader): LayoutBlock {
        reader.beginObject()
        var id: String? = null
        var content: LayoutBlockContent? = null
        var action: Action? = null
        var analytics: Bag2? = null
        var alternativeContent: AlternativeBlockContent? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key;
                    // unknown keys are dropped and not kept anywhere.
                    reader.skipName(); reader.skipValue()
                    continue
                }
                0 -> action = actionAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> analytics = analyticsAdapter.fromJson(reader)
                3 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                // A JSON null here leaves alternativeContent null, the same result as omitting the
                // key.
                4 -> alternativeContent = alternativeContentAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing id or content raises missingProperty here; if a key appeared twice, the later
        // value has already replaced the earlier one.
        return LayoutBlock(
            action = action,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            analytics = analytics,
            content = content ?: throw Util.missingProperty("content", "content", reader),
            alternativeContent = alternativeContent
        )
    }

    override fun toJson(writer: JsonWriter, value_: LayoutBlock?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("action"); actionAdapter.toJson(writer, value_.action)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("analytics"); analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("content"); contentAdapter.toJson(writer, value_.content)
        writer.name("alternativeContent"); alternativeContentAdapter.toJson(writer, value_.alternativeContent)
        writer.endObject()
    }
}
