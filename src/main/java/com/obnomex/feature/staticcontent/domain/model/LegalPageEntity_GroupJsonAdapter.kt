/*
 * Converts LegalPageEntity.Group to and from a JSON object. fromJson collects the fields into
 * local variables in whatever order they arrive, skips unknown names, and builds the Group only
 * after the closing brace, so required fields are checked once the whole object has been read. The
 * field adapters are fetched from Moshi once, at construction, and are used for both reading and
 * writing. Entries in content go through whatever adapter that Moshi instance resolves for
 * LegalPageEntity.
 */
package com.obnomex.feature.staticcontent.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LegalPageEntity_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<LegalPageEntity.Group>() {
    /**
     * The order here must match branches 0 to 4 in fromJson, because selectName returns an index
     * into this list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("type", "id", "title", "arrangement", "content")

    /**
     * This adapter also reads and writes id. An explicit JSON null for either field throws rather
     * than being stored.
     */
    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Moshi's enum handling matches the JSON string against the constant names of
     * StaticContentDisposition and rejects any other value.
     */
    private val arrangementAdapter: JsonAdapter<StaticContentDisposition>
            = moshi.adapter<StaticContentDisposition>(StaticContentDisposition::class.java, emptySet(), "arrangement")

    private val contentAdapter: JsonAdapter<List<LegalPageEntity>> = moshi.adapter<List<LegalPageEntity>>(Types.newParameterizedType(List::class.java,
            LegalPageEntity::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): LegalPageEntity.Group {
        var type: String? = null
        var id: String? = null
        var title: String? = null
        var arrangement: StaticContentDisposition? = null
        var content: List<LegalPageEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    id = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                2 -> {
                    // title is the only optional field, so both a null and an absent title leave
                    // it null.
                    title = titleAdapter.fromJson(reader)
                }
                3 -> {
                    arrangement = arrangementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrangement",
                            "arrangement", reader)
                }
                4 -> {
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared fails here. For example, an object with type, id
        // and content but no arrangement throws, naming arrangement. If a key repeats, its last
        // value is kept.
        return LegalPageEntity.Group(type ?: throw Util.missingProperty("type", "type", reader),
                id ?: throw Util.missingProperty("id", "id", reader), title,
                arrangement ?: throw Util.missingProperty("arrangement", "arrangement", reader),
                content ?: throw Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LegalPageEntity.Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("id")
        typeAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("arrangement")
        arrangementAdapter.toJson(writer, value_.arrangement)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the label: 21 characters of prefix, 21 of class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("LegalPageEntity.Group").append(')')
        }
}
