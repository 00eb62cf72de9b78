/*
 * Reads and writes the DeleteAccountApiError envelope as an object with one "error" field, passing
 * the nested object to the Error adapter that Moshi supplies. Parsing ignores unknown fields but
 * rejects a missing or null "error". Writing refuses a null value.
 */
package com.obnomex.component.account.domain.user.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Delete account api error json adapter
 */
internal class DeleteAccountApiErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountApiError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val errorAdapter: JsonAdapter<DeleteAccountApiError.Error> =
      moshi.adapter<DeleteAccountApiError.Error>(DeleteAccountApiError.Error::class.java,
      emptySet(), "error")

  override fun fromJson(reader: JsonReader): DeleteAccountApiError {
    var error: DeleteAccountApiError.Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "error" and -1 for any other name. Other names are skipped with
      // their values, so {"error":{...},"trace":"x"} still parses.
      when (reader.selectName(options)) {
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "error", such as {}, arrives here with null and throws a missing-property
    // error.
    return DeleteAccountApiError(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteAccountApiError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(DeleteAccountApiError)") }
}
