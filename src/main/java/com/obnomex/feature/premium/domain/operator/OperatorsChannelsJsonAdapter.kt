/*
 * Converts JSON objects to and from OperatorsChannels. fromJson reads the known keys in any order
 * and skips unknown ones. It records in a bit mask which keys it saw: if all were seen it calls
 * the plain constructor, and otherwise a cached reflective constructor that gives absent fields
 * their declared defaults. toJson writes all three keys, using one string adapter for both caption
 * and imagePath.
 */
package com.obnomex.feature.premium.domain.operator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperatorsChannelsJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorsChannels>() {

    // Cached defaults constructor, used when some fields are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<OperatorsChannels>? = null

    /**
     * selectName returns indices in this order, which the branches in fromJson and the mask bits
     * 1, 2 and 4 depend on, so the order must stay caption, imagePath, channels.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption", "imagePath", "channels")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "caption")

    private val nullableListOfNullableOperatorAdapter: JsonAdapter<List<OperatorsChannels.Operator>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OperatorsChannels.Operator::class.java),
            emptySet(), "channels")

    override fun fromJson(reader: JsonReader): OperatorsChannels {
        reader.beginObject()
        var caption: String? = null
        var imagePath: String? = null
        var channels: List<OperatorsChannels.Operator>? = null
        // Every bit starts set, and each key that is read clears its own bit, so any bit still set
        // marks a field left to its default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imagePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An explicit null for channels throws; only a missing key yields the default
                    // empty list.
                    channels = nullableListOfNullableOperatorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channels", "channels", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, which means all three keys appeared. If only
        // caption came, mask0 is -2 and the defaults branch runs.
        if (mask0 == -8) {
            return OperatorsChannels(
                    caption = caption,
                    imagePath = imagePath,
                    channels = channels as List<OperatorsChannels.Operator>
            )
        } else {
            // Takes the three fields, the mask and a marker. Concurrent first calls may each look
            // it up, but they store the same constructor.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OperatorsChannels> =
                    this.constructorRef ?:
                    OperatorsChannels::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and each bit still set in mask0 makes
            // that field take its default.
            return localConstructor.newInstance(
                    caption, imagePath, channels, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OperatorsChannels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("channels")
        nullableListOfNullableOperatorAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(")
        sb.append("OperatorsChannels")
        sb.append(')')
        return sb.toString()
    }
}
