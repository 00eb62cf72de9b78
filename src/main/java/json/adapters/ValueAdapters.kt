/*
 * Unwraps a value nested under one key: it opens the object, hands the key's value to the
 * delegate, skips the other members and closes the object. With useKeyedObject set, a peek first
 * checks for the key, and values without it are read by the delegate whole.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class ValueAdapters(
    private val delegate: JsonAdapter<Any>,
    private val key: String,
    private val useKeyedObject: Boolean = false
) : JsonAdapter<Any>() {

    private val keyOptions = JsonReader.Options.of(key)

    override fun fromJson(reader: JsonReader): Any? {
        val hasPath = if (useKeyedObject) {
            reader.peekJson().use {
                var result = false
                // The peek only scans, so unknown names are skipped even if failOnUnknown is set
                // on the source reader.
                it.setFailOnUnknown(false)
                if (it.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    it.beginObject()
                    while (it.hasNext()) {
                        if (it.selectName(keyOptions) != -1) {
                            result = true
                            break
                        } else {
                            it.skipName()
                            it.skipValue()
                        }
                    }
                    // Only a fully read object can be closed
                    if (!result) it.endObject()
                }
                result
            }
        } else {
            true
        }

        // For an object without the key, or a non-object, the delegate reads the value whole; e.g.
        // with key "data", {"id":1} is passed on as is while {"data":{...}} is unwrapped.
        if (!hasPath) return delegate.fromJson(reader)

        reader.beginObject()

        while (reader.hasNext()) {
            if (reader.selectName(keyOptions) != -1) {
                val result = delegate.fromJson(reader)

                // Members after the key are skipped so that endObject sees the object fully
                // consumed.
                while (reader.hasNext()) {
                    reader.skipName()
                    reader.skipValue()
                }

                reader.endObject()

                return result
            }

            reader.skipName()
            reader.skipValue()
        }

        // Reached when the object ends without the key; the message names the reader path.
        throw JsonDataException("Key for nested object '$key' not found at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        TODO()
    }

    companion object
}
