/*
 * Reads a JSON array element by element and keeps only elements the delegate parses to a non-null
 * value; e.g. [1, "x", 3] with an Int delegate gives [1, 3].
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class JsonAdapterFactories(private val delegate: JsonAdapter<Any>) :
    JsonAdapter<List<Any>>() {
    override fun fromJson(reader: JsonReader): List<Any> {
        val result = mutableListOf<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Each element is parsed from a peeked copy, so a JsonDataException can be swallowed
            // without desyncing the real reader.
            reader.peekJson().use {
                try {
                    delegate.fromJson(it)?.let { adapter ->
                        result.add(adapter)
                    }
                } catch (e: JsonDataException) {
                    // Do nothing
                }
            }
            // Always advances past the element, whether it was parsed or not.
            reader.skipValue()
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<Any>?) {
        TODO()
    }

    companion object
}
