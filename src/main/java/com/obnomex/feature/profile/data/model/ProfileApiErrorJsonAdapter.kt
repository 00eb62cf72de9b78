/*
 * Reads and writes ProfileApiError as a JSON object with one required field, error, whose body
 * goes through Moshi's adapter for ProfileApiError.Error. fromJson walks the object's names, keeps
 * the error value and skips the rest, and toJson writes only the error object.
 */
package com.obnomex.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileApiErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val errorAdapter: JsonAdapter<ProfileApiError.Error> =
        moshi.adapter<ProfileApiError.Error>(
            ProfileApiError.Error::class.java,
            emptySet(), "error",
        )

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(ProfileApiError)")
        }

    override fun fromJson(reader: JsonReader): ProfileApiError {
        var error: ProfileApiError.Error? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated error key overwrites the earlier value. Example:
            // {"error":{...},"trace":1} yields just the error, with trace skipped.
            when (reader.selectName(options)) {
                0 -> error =
                    errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error", "error",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field check runs only after endObject, so a body without error fails with a
        // JsonDataException once the whole object is consumed.
        return ProfileApiError(
            error = error
                ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProfileApiError?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).run {
            writer.beginObject()
            writer.name("error")
            errorAdapter.toJson(writer, error)
            writer.endObject()
        }
}
