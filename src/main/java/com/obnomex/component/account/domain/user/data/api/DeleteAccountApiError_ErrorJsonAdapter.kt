/*
 * Converts the inner error object {"status": Int, "message": String} to and from
 * DeleteAccountApiError.Error. fromJson collects both fields in any order and skips other names.
 * It checks that both are present only after the object closes. toJson writes status before
 * message.
 */
package com.obnomex.component.account.domain.user.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Delete account api error's error json adapter
 */
internal class DeleteAccountApiError_ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteAccountApiError.Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "status")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): DeleteAccountApiError.Error {
    var status: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, as in {"status":null}, throws unexpectedNull at once instead of
        // being treated as absent.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object closed without a field, as in {"status":404}, the missing one throws
    // missingProperty. status is checked before message.
    return DeleteAccountApiError.Error(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Accepts only a non-null Error; nullable use needs the nullSafe wrapper the message names.
   */
  override fun toJson(writer: JsonWriter, value: DeleteAccountApiError.Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(DeleteAccountApiError.Error)") }
}
