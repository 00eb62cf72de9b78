/*
 * Converts SpotlightContentLayout to and from a JSON object with the keys analytics and blocks,
 * using Moshi. fromJson reads the object's members once and passes each known value to a delegate
 * adapter that was taken from the Moshi instance at construction. It builds the result only after
 * the object closes. toJson writes both keys in a fixed order through the same delegates. The
 * adapter holds only the options table and the delegates, and each read keeps its values in local
 * variables.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Types
import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import bag.Block as Block2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class SpotlightContentLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<SpotlightContentLayout>() {
    /**
     * The order here is what selectName returns: 0 for analytics, 1 for blocks and -1 for any
     * other key. The when branches in fromJson depend on this order.
     */
    private val options = Options.of("analytics", "blocks")

    private val analyticsAdapter: JsonAdapter<Bag2?> = moshi.adapter(Bag2::class.java, emptySet(),
        "analytics")

    /**
     * The List<Block2> type is built through Types so that Moshi can resolve the element type.
     * This delegate is non-null, unlike analyticsAdapter.
     */
    private val blocksAdapter: JsonAdapter<List<Block2>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Block2::class.java), emptySet(), "blocks")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(SpotlightContentLayout)") }

    override fun fromJson(reader: JsonReader): SpotlightContentLayout {
        var analytics: Bag2? = null
        var blocks: List<Block2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> analytics = analyticsAdapter.fromJson(reader)
                // An explicit null for blocks throws at once, while analytics accepts null. If a
                // key appears twice, the later value overwrites the earlier one.
                1 -> blocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks", "blocks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // blocks is checked only after the whole object has been read, so an absent key fails here
        // with a missing-property error and not inside the loop.
        return SpotlightContentLayout(
            analytics = analytics,
            blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpotlightContentLayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        // A null analytics is passed to the delegate as null, so whether the key appears in the
        // output depends on how the writer handles nulls.
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("blocks")
        blocksAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }
}
