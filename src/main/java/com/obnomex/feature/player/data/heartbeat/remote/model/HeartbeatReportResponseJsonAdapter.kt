/*
 * Converts HeartbeatReportResponse to and from JSON around the single view_information key. The
 * nested value goes to the ViewInformation adapter that Moshi resolves at construction. Reading
 * skips any other keys; writing emits only view_information.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatReportResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeartbeatReportResponse>() {
  private val options = JsonReader.Options.of("view_information")

  private val viewInformationAdapter: JsonAdapter<ViewInformation> =
      moshi.adapter(ViewInformation::class.java, emptySet(), "viewInformation")

  override fun fromJson(reader: JsonReader): HeartbeatReportResponse {
    var viewInformation: ViewInformation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null and a missing view_information both throw, but through different helpers:
        // unexpectedNull on an explicit JSON null, and missingProperty after endObject when the
        // key never appeared.
        0 -> viewInformation =
            viewInformationAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("viewInformation", "view_information", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeartbeatReportResponse(
        viewInformation = viewInformation
            ?: throw Util.missingProperty("viewInformation", "view_information", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeartbeatReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view_information")
    viewInformationAdapter.toJson(writer, value_.viewInformation)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix + 23 for HeartbeatReportResponse + 1 closing paren.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HeartbeatReportResponse").append(')') }
}
