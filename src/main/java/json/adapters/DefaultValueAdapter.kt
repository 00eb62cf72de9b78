/*
 * Reads a value through the delegate, and falls back to a fixed default when the delegate reports
 * a JsonDataException.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class DefaultValueAdapter(
    private val delegate: JsonAdapter<Any>,
    private val defaultValue: Any?
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        // The delegate reads a peeked copy, so a failure partway through leaves the real reader
        // untouched.
        val result = reader.peekJson().use {
            try {
                delegate.fromJson(it)
            } catch (e: JsonDataException) {
                defaultValue
            }
        }
        // Advances the real reader past the whole value, whether it was parsed or defaulted.
        reader.skipValue()
        return result
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        TODO()
    }

    companion object
}
