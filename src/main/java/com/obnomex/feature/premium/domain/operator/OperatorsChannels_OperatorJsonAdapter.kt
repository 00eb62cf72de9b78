/*
 * Converts JSON objects to and from OperatorsChannels.Operator, mapping the JSON key "path" to
 * logoPath. fromJson reads the four known keys in any order, skips the rest, and clears one mask
 * bit per key it reads. With all four keys present it calls the plain constructor. Otherwise it
 * calls a cached reflective constructor that defaults the missing fields, which are all null here.
 * toJson writes all four keys with the shared string adapter.
 */
package com.obnomex.feature.premium.domain.operator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperatorsChannels_OperatorJsonAdapter(moshi: Moshi) : JsonAdapter<OperatorsChannels.Operator>() {

    // Cached defaults constructor, used when some fields are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<OperatorsChannels.Operator>? = null

    /**
     * The branch indices and mask bits 1, 2, 4 and 8 follow this order, so a new key must be
     * appended along with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "title", "path", "link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "description")

    override fun fromJson(reader: JsonReader): OperatorsChannels.Operator {
        reader.beginObject()
        var description: String? = null
        var title: String? = null
        var logoPath: String? = null
        var link: String? = null
        // Starts with all bits set; each branch clears one, so any bit left set names a field
        // absent from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so it
                    // counts as present.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    logoPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4 and 8 cleared equals -16. For example, JSON holding only title and
        // link leaves mask0 at -1 and not 2 and not 8, which is -11, and takes the defaults
        // branch.
        if (mask0 == -16) {
            return OperatorsChannels.Operator(
                    description = description,
                    title = title,
                    logoPath = logoPath,
                    link = link
            )
        } else {
            // The signature is the four strings, then the mask and the marker. The constructor is
            // looked up once and reused after that.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<OperatorsChannels.Operator> =
                    this.constructorRef ?:
                    OperatorsChannels.Operator::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The final null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                    description, title, logoPath, link, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OperatorsChannels.Operator?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        // Written under "path" so that fromJson reads it back into logoPath.
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.logoPath)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(")
        sb.append("OperatorsChannels.Operator")
        sb.append(')')
        return sb.toString()
    }
}
