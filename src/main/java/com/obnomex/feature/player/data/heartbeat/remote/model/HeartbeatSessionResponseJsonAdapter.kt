/*
 * Reads and writes HeartbeatSessionResponse through a String adapter from Moshi, keyed on
 * sessionId. Unlike view_information or error_code, this JSON name matches the Kotlin property
 * exactly. The same string therefore appears as both the property and the JSON name in error
 * messages.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatSessionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeartbeatSessionResponse>() {
  private val options = JsonReader.Options.of("sessionId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sessionId")

  override fun fromJson(reader: JsonReader): HeartbeatSessionResponse {
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"session":"x"}, the unknown key is skipped, and construction then fails because
    // sessionId was never set.
    return HeartbeatSessionResponse(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeartbeatSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }

  /**
   * 46 = 21 prefix + 24 for HeartbeatSessionResponse + 1 closing paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HeartbeatSessionResponse").append(')') }
}
