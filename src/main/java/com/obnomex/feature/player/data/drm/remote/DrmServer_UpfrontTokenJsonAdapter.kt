/*
 * Reads and writes DrmServer.UpfrontToken as a JSON object with one required string, "token".
 * Unknown keys are skipped. An explicit null fails at once, and an object with no "token" fails
 * after the object closes.
 */
package com.obnomex.feature.player.data.drm.remote

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class DrmServer_UpfrontTokenJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<DrmServer.UpfrontToken>() {
  private val options: com.squareup.moshi.JsonReader.Options = JsonReader.Options.of(
      "token")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun fromJson(reader: com.squareup.moshi.JsonReader): DrmServer.UpfrontToken {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "token" throws a JsonDataException that names the property and the
          // reader path, so the null is never stored.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        -1 -> {
          with(reader) {
            nextName()
            skipValue()
          }
        }
      }
    }
    reader.endObject()
    return DrmServer.UpfrontToken(
        token = token ?: throw Util.missingProperty("token", "token", reader))
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: DrmServer.UpfrontToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 44 is the exact capacity: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "DrmServer.UpfrontToken" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DrmServer.UpfrontToken").append(')')
    }
}
