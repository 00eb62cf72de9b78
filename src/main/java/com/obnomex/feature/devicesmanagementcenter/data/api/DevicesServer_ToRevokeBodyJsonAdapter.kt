/*
 * Reads and writes DevicesServer.ToRevokeBody as a JSON object with one required string field,
 * deviceId. Any other names are skipped.
 */
package com.obnomex.feature.devicesmanagementcenter.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DevicesServer_ToRevokeBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DevicesServer.ToRevokeBody>() {
  /**
   * The position in this list is the index selectName returns, so "deviceId" matches case 0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  public override fun fromJson(reader: JsonReader): DevicesServer.ToRevokeBody {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any name not in options. If deviceId appears more than once, the
      // last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for deviceId is rejected here, separately from a missing key.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ended without a deviceId, missingProperty reports it. For example, {"other":1}
    // fails here after "other" was skipped.
    return DevicesServer.ToRevokeBody(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DevicesServer.ToRevokeBody?) {
    // A null value cannot be written by this adapter itself; nullSafe() is the wrapper that allows
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DevicesServer.ToRevokeBody").append(')')
    }
}
