/*
 * Maps HeartbeatErrorResponse to and from JSON, passing the nested object under the error key to
 * the Moshi-supplied Error adapter, so the status and message checks happen there. Every other key
 * is skipped.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatErrorResponse>() {
  private val options = JsonReader.Options.of("error")

  private val errorAdapter: JsonAdapter<Error> = moshi.adapter(Error::class.java, emptySet(), "error")

  override fun fromJson(reader: JsonReader): HeartbeatErrorResponse {
    var error: Error? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without error, such as {}, fails here, after the whole object has already been
    // consumed.
    return HeartbeatErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeartbeatErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * 44 = 21 prefix + 22 for HeartbeatErrorResponse + 1 closing paren.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeartbeatErrorResponse").append(')') }
}
