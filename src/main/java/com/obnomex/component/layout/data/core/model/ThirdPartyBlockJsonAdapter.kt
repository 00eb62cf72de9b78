/*
 * Reads and writes a ThirdPartyBlock JSON object, with each field delegated to a Moshi adapter
 * that is resolved once at construction. The nested content object is handled by whatever adapter
 * Moshi returns for ThirdPartyBlockContent. Parsing loops over the keys, ignores unknown ones and
 * assembles the block only after the object closes. id and content are required and non-null,
 * while analytics and alternativeContent may be missing or null.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdPartyBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyBlock>() {
    /**
     * selectName returns the index in this list, so 3 means alternativeContent, and keys not
     * listed yield -1.
     */
    private val options = JsonReader.Options.of("id", "analytics", "content", "alternativeContent")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val analyticsAdapter = moshi.adapter<Bag>(Bag::class.java, emptySet(), "analytics")
    private val contentAdapter =
        moshi.adapter<ThirdPartyBlockContent>(ThirdPartyBlockContent::class.java, emptySet(), "content")
    private val alternativeContentAdapter =
        moshi.adapter<AlternativeBlockContent>(AlternativeBlockContent::class.java, emptySet(), "alternativeContent")

    override fun fromJson(reader: JsonReader): ThirdPartyBlock {
        reader.beginObject()
        var id: String? = null
        var analytics: Bag? = null
        var content: ThirdPartyBlockContent? = null
        var alternativeContent: AlternativeBlockContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A duplicated key overwrites the earlier value, and a JSON null for id fails here
                // at once rather than at the end.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A missing or null analytics simply leaves the field null.
                1 -> analytics = analyticsAdapter.fromJson(reader)
                2 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> alternativeContent = alternativeContentAdapter.fromJson(reader)
            }
        }
        // If both id and content are missing, the error names id because it is checked first.
        reader.endObject()
        return ThirdPartyBlock(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            analytics = analytics,
            content = content ?: throw Util.missingProperty("content", "content", reader),
            alternativeContent = alternativeContent
        )
    }

    /**
     * Only a null block itself is rejected here; nullable fields are passed to their delegates as
     * they are.
     */
    override fun toJson(writer: JsonWriter, value_: ThirdPartyBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("alternativeContent")
        alternativeContentAdapter.toJson(writer, value_.alternativeContent)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the text: 21 characters of prefix, 15 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ThirdPartyBlock)") }
}
