/*
 * Converts ReclaimCreditCommand to and from JSON. fromJson matches names through options and skips
 * unknown ones, and toJson writes the single field. Reading succeeds only when unique_content_id
 * appears as a non-null string.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReclaimCreditCommandJsonAdapter(moshi: Moshi) : JsonAdapter<ReclaimCreditCommand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unique_content_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueContentId")

  override fun fromJson(reader: JsonReader): ReclaimCreditCommand {
    var uniqueContentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, before the loop reaches any later fields.
        0 -> uniqueContentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "uniqueContentId", "unique_content_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves the local null, so {} throws, while {"unique_content_id":
    // "a1"} gives uniqueContentId "a1".
    return ReclaimCreditCommand(
        uniqueContentId = uniqueContentId ?: throw Util.missingProperty("uniqueContentId",
            "unique_content_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReclaimCreditCommand?) {
    // A null command is rejected outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unique_content_id")
    stringAdapter.toJson(writer, value.uniqueContentId)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 + 1, the length of the built string.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReclaimCreditCommand").append(')') }
}
