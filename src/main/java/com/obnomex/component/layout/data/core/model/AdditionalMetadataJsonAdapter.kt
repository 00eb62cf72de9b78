/*
 * Reads and writes AdditionalMetadata as a JSON object with "title" and "details" string keys,
 * using one shared String adapter for both. Unknown keys are skipped, and any missing or null
 * value fails the whole read.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details")

  /**
   * One adapter serves both keys because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): AdditionalMetadata {
    var title: String? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull straight away, so title can still be null after the
        // loop only when the key never appeared.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"x"} throws missingProperty for details, and only after the object has
    // been fully read.
    return AdditionalMetadata(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("details")
    stringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "AdditionalMetadata" + 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdditionalMetadata").append(')')
    }
}
