/*
 * Converts Entity to and from a JSON object with Moshi. fromJson reads id and type as Strings and
 * metadata through an EntityMetadata adapter from the Moshi instance. All three are required: an
 * explicit null throws while a name is being read, and an absent key throws after the object ends.
 * toJson writes the keys in option order.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {
    private val options = JsonReader.Options.of("id", "metadata", "type")

    /**
     * One String adapter reads and writes both id and type; the required checks are done in
     * fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val entityMetadataAdapter =
        moshi.adapter<EntityMetadata>(EntityMetadata::class.java, emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): Entity {
        var id: String? = null
        var metadata: EntityMetadata? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Metadata is parsed by its own adapter, so its required code and title are
                // enforced there before this adapter sees the result.
                1 -> metadata = entityMetadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Each required field is checked in declaration order, so an object missing both id and
        // type reports id first.
        return Entity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Entity?) {
        // A null Entity throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("metadata")
        entityMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Entity)") }
}
