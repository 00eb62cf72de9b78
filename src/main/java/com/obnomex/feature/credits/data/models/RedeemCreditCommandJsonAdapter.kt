/*
 * Converts RedeemCreditCommand to and from JSON. fromJson matches names through options, skips
 * unknown ones and needs permission_id present as a non-null string. toJson writes that one field
 * back.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemCreditCommandJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemCreditCommand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("permission_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "permissionId")

  override fun fromJson(reader: JsonReader): RedeemCreditCommand {
    var permissionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, with both the Kotlin and JSON names in the error.
        0 -> permissionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionId",
              "permission_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, so {"other": 1} fails, while {"permission_id": "p7", "other": 1}
    // gives permissionId "p7".
    return RedeemCreditCommand(
        permissionId = permissionId ?: throw Util.missingProperty("permissionId", "permission_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RedeemCreditCommand?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permission_id")
    stringAdapter.toJson(writer, value.permissionId)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 + 19 + 1, the length of the built string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RedeemCreditCommand").append(')') }
}
