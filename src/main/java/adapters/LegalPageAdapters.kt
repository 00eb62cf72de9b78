/*
 * Plugs a custom reader and writer for LegalPageEntity into Moshi. Reading looks ahead at the
 * object's top-level key names, picks the subtype, then lets that subtype's own Moshi adapter
 * parse the real reader from the start of the object. Writing picks the delegate by the value's
 * runtime type.
 */
package adapters

import com.obnomex.feature.staticcontent.domain.model.LegalPageEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapters of the legal pages' content tree: a [LegalPageEntity] is read as a Group when it
 * has "content", as a Block when it has "md", else as Unknown.
 */
object LegalPageAdapters {

    fun register(moshi: Moshi.Builder) {
        // Only the exact raw class LegalPageEntity matches. A request for Group, Block or Unknown
        // gets null here and falls through to Moshi's other adapters, so the delegates below never
        // loop back into this adapter.
        moshi.add(JsonAdapter.Factory { type, _, m ->
            if (Types.getRawType(type) == LegalPageEntity::class.java) EntityAdapter(m) else null
        })
    }

    private class EntityAdapter(moshi: Moshi) : JsonAdapter<LegalPageEntity>() {
        private val group = moshi.adapter(LegalPageEntity.Group::class.java)
        private val block = moshi.adapter(LegalPageEntity.Block::class.java)
        private val unknown = moshi.adapter(LegalPageEntity.Unknown::class.java)

        override fun fromJson(reader: JsonReader): LegalPageEntity? {
            // A JSON null is consumed and read as a null entity.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            val names = mutableSetOf<String>()
            // peekJson reads ahead on a copy, so the main reader still sits at the object's start
            // for the chosen adapter. Skipping each value keeps only the top-level names; nested
            // keys do not count.
            reader.peekJson().use { peek ->
                peek.beginObject()
                while (peek.hasNext()) {
                    names += peek.nextName()
                    peek.skipValue()
                }
                peek.endObject()
            }
            // "content" is checked first, so {"content": [...], "md": "x"} is read as a Group.
            return when {
                "content" in names -> group.fromJson(reader)
                "md" in names -> block.fromJson(reader)
                else -> unknown.fromJson(reader)
            }
        }

        override fun toJson(writer: JsonWriter, value: LegalPageEntity?) {
            when (value) {
                null -> writer.nullValue()
                is LegalPageEntity.Group -> group.toJson(writer, value)
                is LegalPageEntity.Block -> block.toJson(writer, value)
                is LegalPageEntity.Unknown -> unknown.toJson(writer, value)
            }
        }
    }
}
