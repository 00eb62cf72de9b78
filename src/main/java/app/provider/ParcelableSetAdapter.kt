/*
 * Reads a JSON object whose keys name registered types and collects the decoded values into a Bag
 * of Parcelables. For each key, Registry.registeredByName is tried first. If it has a kotlinx
 * serializer, the value is turned into a JsonElement by readJsonElement and decoded with
 * JsonConverters.jsonFactory. Otherwise Registry.registeredByKey may give a reflect Type.
 * AnalyticsMapData is built from a Map read by mapAdapter, and any other type is read by its Moshi
 * adapter. Entries whose key is unregistered, or whose decoding fails, are dropped rather than
 * failing the whole read. Writing is not supported.
 */
package app.provider

import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.analytics.AnalyticsMapData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.network2.JsonConverters
import registry.Registry
import java.lang.reflect.Type

class ParcelableSetAdapter(private val moshi: Moshi) : JsonAdapter<Bag?>() {

    /**
     * The adapter is built lazily, on the first AnalyticsMapData entry, and is then reused for the
     * rest of this adapter's life.
     */
    private val mapAdapter by lazy {
        moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    }

    override fun fromJson(reader: JsonReader): Bag? {
        // A value that is not an object is still consumed, so the surrounding reader stays in
        // step, and null is returned.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        // The set keeps entries in first-seen order. Entries that are equal are stored only once.
        val set = LinkedHashSet<Parcelable>()

        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()

            val serializer = Registry.registeredByName[name] as KSerializer<*>?

            val parcelable: Parcelable? = if (serializer != null) {
                // readJsonElement consumes the whole value, so this branch has no skipValue. Any
                // exception from decoding, or from the Parcelable cast, drops the entry.
                try {
                    JsonConverters.jsonFactory.decodeFromJsonElement(
                        serializer,
                        readJsonElement(reader)
                    ) as Parcelable
                } catch (_: Exception) {
                    null
                }
            } else {
                // This path is used only when no serializer is registered under the name.
                val moshiType = Registry.registeredByKey[name] as Type?

                if (moshiType == AnalyticsMapData::class.java) {
                    // The key itself is passed as the first argument of AnalyticsMapData. A
                    // JsonDataException while reading the map drops the entry.
                    val analytics: Parcelable? = try {
                        // This read runs on a peeked copy, and a JSON null gives an empty map.
                        AnalyticsMapData(name, reader.peekJson().use { mapAdapter.fromJson(it) } ?: emptyMap())
                    } catch (_: JsonDataException) {
                        null
                    }
                    // peekJson does not advance the main reader, so this skip is what moves past
                    // the value. Without it, the next nextName call would land on the value.
                    reader.skipValue()
                    analytics
                } else {
                    // moshi.adapter throws when it cannot build an adapter for the type. Any
                    // exception there leaves moshiAdapter null, and the entry is skipped.
                    val moshiAdapter: JsonAdapter<Any>? = if (moshiType != null) {
                        try {
                            moshi.adapter(moshiType)
                        } catch (_: Exception) {
                            null
                        }
                    } else null

                    val parcelable2: Parcelable? = if (moshiAdapter != null) {
                        reader.peekJson().use { peekedReader ->
                            try {
                                // Only a JsonDataException from the adapter is caught here; it
                                // yields null for this entry.
                                moshiAdapter.fromJson(peekedReader) as Parcelable?
                            } catch (_: JsonDataException) {
                                null
                            }
                        }
                    } else null

                    // The skip runs on every path of this branch, including unregistered keys, so
                    // the loop always resumes at the next name.
                    reader.skipValue()
                    parcelable2
                }
            }

            // Null results are not added, so a failed or unknown entry leaves no trace in the Bag.
            parcelable?.let(set::add)
        }
        reader.endObject()

        // An empty object gives a Bag with an empty set, not null.
        return Bag(set)
    }

    override fun toJson(writer: JsonWriter, value: Bag?) {
        // Serialising always throws, so this adapter can only be used for reading.
        throw NotImplementedError()
    }

    companion object {

        /**
         * Recursively turns exactly one Moshi value into a kotlinx JsonElement tree, consuming it
         * from the reader.
         */
        fun readJsonElement(reader: JsonReader): JsonElement {
            return when (reader.peek()) {
                JsonReader.Token.BEGIN_OBJECT -> {
                    reader.beginObject()
                    // If a key occurs twice in the object, the later value replaces the earlier
                    // one.
                    buildMap<String, JsonElement> {
                        while (reader.hasNext()) {
                            val key = reader.nextName()
                            put(key, readJsonElement(reader))
                        }
                    }.let(::JsonObject).also { reader.endObject() }
                }

                JsonReader.Token.BEGIN_ARRAY -> {
                    reader.beginArray()
                    buildList {
                        while (reader.hasNext()) {
                            add(readJsonElement(reader))
                        }
                    }.let(::JsonArray).also { reader.endArray() }
                }

                JsonReader.Token.STRING -> {
                    JsonPrimitive(reader.nextString())
                }

                JsonReader.Token.NUMBER -> {
                    // Whole numbers within the Long range become Long primitives, the rest stay Double.
                    val value: Double = reader.nextDouble()
                    // For example, 3.0 becomes Long 3, 2.5 stays Double, and 1e20 lies above the
                    // Long range, so it stays Double. Reading through nextDouble means integers
                    // above 2^53 can lose precision; for example, 9007199254740993 reads as
                    // 9007199254740992.
                    if (value % 1 == 0.0 && value in Long.MIN_VALUE.toDouble()..Long.MAX_VALUE.toDouble()) {
                        JsonPrimitive(value.toLong())
                    } else {
                        JsonPrimitive(value)
                    }
                }

                JsonReader.Token.BOOLEAN -> {
                    JsonPrimitive(reader.nextBoolean())
                }

                JsonReader.Token.NULL -> {
                    // The null must be consumed explicitly, so that the reader moves on to the
                    // next token.
                    reader.nextNull<Unit>()
                    JsonNull
                }

                else -> {
                    // Any other token is skipped and returned as JsonNull.
                    reader.skipValue()
                    JsonNull
                }
            }
        }
    }
}
