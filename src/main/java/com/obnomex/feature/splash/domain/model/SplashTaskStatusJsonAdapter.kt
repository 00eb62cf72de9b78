/*
 * Reads and writes SplashTaskStatus as a JSON object with the fields succeeded and statusCode.
 * fromJson walks the object once and skips unknown names. mask0 records whether statusCode
 * appeared. If it did, the plain constructor is called. If not, the synthetic defaults constructor
 * is found by reflection, cached in constructorRef, and given the mask so Kotlin applies the null
 * default. A missing or null succeeded throws.
 */
package com.obnomex.feature.splash.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SplashTaskStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashTaskStatus>() {
    /**
     * Indexes 0 and 1 returned by selectName match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("succeeded", "statusCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "succeeded")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    @Volatile
    private var constructorRef: Constructor<SplashTaskStatus>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SplashTaskStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): SplashTaskStatus {
        var succeeded: Boolean? = null
        var statusCode: Int? = null
        // All bits set means every defaulted parameter takes its default. Clearing bit 1 (value 2)
        // marks statusCode as supplied, giving 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; a missing field throws after the loop.
                    succeeded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeeded", "succeeded", reader)
                }
                1 -> {
                    // A JSON null is accepted and still counts as supplied.
                    statusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only statusCode has a default, so this mask means every value came from the JSON.
        if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SplashTaskStatus(
                succeeded = succeeded ?: throw Util.missingProperty("succeeded", "succeeded", reader),
                statusCode = statusCode
            )
        } else {
            // The looked-up constructor is stored for reuse on later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SplashTaskStatus> = this.constructorRef ?:
                SplashTaskStatus::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@SplashTaskStatusJsonAdapter.constructorRef = this }
            // The mask tells the synthetic constructor to default statusCode. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                succeeded ?: throw Util.missingProperty("succeeded", "succeeded", reader),
                statusCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SplashTaskStatus?) {
        if (value_ == null) {
            // Null values are rejected; callers wanting null support must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("succeeded")
        booleanAdapter.toJson(writer, value_.succeeded)
        writer.name("statusCode")
        // The statusCode name is always written, and a null value is passed through to the writer.
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
