/*
 * Reads and writes UsersDownloadApiError JSON with Moshi, matching the two known keys by their
 * index in options and skipping any other key. fromJson records in a bit mask which defaulted
 * parameters were read. When message was read, it calls the primary constructor directly.
 * Otherwise it uses the defaults constructor through reflection, looked up once and cached, so the
 * class's default message applies.
 */
package com.obnomex.shared.common.feature.offline.status.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsersDownloadApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<UsersDownloadApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Volatile so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UsersDownloadApiError>? = null

    override fun fromJson(reader: JsonReader): UsersDownloadApiError {
        var status: Long? = null
        var message: String? = null
        // All bits set means every defaulted parameter is still missing; -3 clears bit 1, marking
        // message, the second parameter, as supplied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws rather than yielding a null property.
                0 -> status = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = -3
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"status":5,"message":"x"} the mask is -3 and this branch runs; for {"status":5} it
        // stays -1 and the reflective path fills in message.
        if (mask == -3) {
            return UsersDownloadApiError(
                status ?: throw Util.missingProperty("status", "status", reader),
                message as String,
            )
        }
        // The default constructor fills in the missing message
        val constructor = constructorRef
            ?: UsersDownloadApiError::class.java.getDeclaredConstructor(
                Long::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter; a missing status throws only after the
        // whole object has been read.
        return constructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            message,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsersDownloadApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        longAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UsersDownloadApiError").append(")")
    }
}
