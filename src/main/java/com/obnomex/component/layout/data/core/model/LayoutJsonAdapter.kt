/*
 * Converts a Layout to and from a JSON object with Moshi. fromJson matches each key by index
 * against options, decodes its value with that field's adapter into a local, and after endObject
 * builds the Layout, throwing missingProperty for any required field not seen. The JSON key
 * "layout" carries the metadata property in both directions, and error messages name both. blocks,
 * entity and metadata are required and non-null; analytics, redirection, flashMessages, pagination
 * and backgroundActions may be missing or null. Unknown keys are skipped.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Types
import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import bag.Block as Block2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Layout>() {
    /**
     * Declared without an initializer and assigned in init; it is used only from fromJson, which
     * cannot run before construction ends.
     */
    private val options: JsonReader.Options
    /**
     * Block2 is bag.Block under an alias; the list type is built with Types so that Moshi can look
     * up an adapter for List<Block2>.
     */
    private val blocksAdapter: JsonAdapter<List<Block2>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Block2::class.java), emptySet(), "blocks"
    )
    private val entityAdapter: JsonAdapter<Entity> = moshi.adapter(Entity::class.java, emptySet(), "entity")
    private val metadataAdapter: JsonAdapter<LayoutMetadata> = moshi.adapter(LayoutMetadata::class.java, emptySet(), "metadata")
    private val analyticsAdapter: JsonAdapter<Bag2?> = moshi.adapter(Bag2::class.java, emptySet(), "analytics")
    private val redirectionAdapter: JsonAdapter<Redirection?> = moshi.adapter(Redirection::class.java, emptySet(), "redirection")
    /**
     * The whole list may be null; its entries are decoded by the adapter Moshi supplies for
     * FlashMessage.
     */
    private val flashMessagesAdapter: JsonAdapter<List<FlashMessage>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FlashMessage::class.java), emptySet(), "flashMessages"
    )
    private val paginationAdapter: JsonAdapter<BlockPagination?> = moshi.adapter(BlockPagination::class.java, emptySet(), "pagination")
    private val backgroundActionsAdapter: JsonAdapter<List<Action>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Action::class.java), emptySet(), "backgroundActions"
    )

    init {
        // The third name is "layout", not "metadata", and the index-2 branch in fromJson relies on
        // that position.
        options = JsonReader.Options.of(*arrayOf("blocks", "entity", "layout", "analytics", "redirection", "flashMessages", "pagination", "backgroundActions"))
    }

    /**
     * 28 is the length of the text.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Layout)") }

    override fun fromJson(reader: JsonReader): Layout {
        reader.beginObject()
        var blocks: List<Block2>? = null
        var entity: Entity? = null
        // Filled from the "layout" key.
        var metadata: LayoutMetadata? = null
        var analytics: Bag2? = null
        var redirection: Redirection? = null
        var flashMessages: List<FlashMessage>? = null
        var pagination: BlockPagination? = null
        var backgroundActions: List<Action>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                    // Skipping both name and value keeps the reader positioned at the next key.
                    continue
                }
                0 -> blocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks", "blocks", reader)
                1 -> entity = entityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity", reader)
                // The error passes the property name "metadata" and the JSON name "layout", so the
                // report points at the "layout" key.
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "layout", reader)
                3 -> analytics = analyticsAdapter.fromJson(reader)
                4 -> redirection = redirectionAdapter.fromJson(reader)
                // For these five optional fields, a JSON null leaves the local null, exactly as if
                // the key were absent.
                5 -> flashMessages = flashMessagesAdapter.fromJson(reader)
                6 -> pagination = paginationAdapter.fromJson(reader)
                7 -> backgroundActions = backgroundActionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Layout(
            blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
            entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "layout", reader),
            analytics = analytics,
            redirection = redirection,
            flashMessages = flashMessages,
            pagination = pagination,
            backgroundActions = backgroundActions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Layout?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("blocks"); blocksAdapter.toJson(writer, value_.blocks)
        writer.name("entity"); entityAdapter.toJson(writer, value_.entity)
        // Written under "layout" so that fromJson can read the output back into metadata.
        writer.name("layout"); metadataAdapter.toJson(writer, value_.metadata)
        writer.name("analytics"); analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("redirection"); redirectionAdapter.toJson(writer, value_.redirection)
        writer.name("flashMessages"); flashMessagesAdapter.toJson(writer, value_.flashMessages)
        writer.name("pagination"); paginationAdapter.toJson(writer, value_.pagination)
        writer.name("backgroundActions"); backgroundActionsAdapter.toJson(writer, value_.backgroundActions)
        writer.endObject()
    }
}
