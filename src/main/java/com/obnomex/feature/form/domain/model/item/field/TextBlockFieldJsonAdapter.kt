/*
 * Converts TextBlockField to and from a JSON object with the two required properties title and
 * style, using one adapter per type. Unknown keys are skipped, and fromJson throws if either
 * property is missing or null.
 */
package com.obnomex.feature.form.domain.model.item.field

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TextBlockFieldJsonAdapter(moshi: Moshi) : JsonAdapter<TextBlockField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val textBlockStyleAdapter: JsonAdapter<TextBlockStyle> =
      moshi.adapter(TextBlockStyle::class.java, emptySet(), "style")

  /**
   * Capacity 36 is exactly the length of "GeneratedJsonAdapter(TextBlockField)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TextBlockField").append(')') }

  override fun fromJson(reader: JsonReader): TextBlockField {
    var title: String? = null
    var style: TextBlockStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is title and 1 is style, matching the option order. An unmatched name returns -1
      // without being consumed, so skipName must run before skipValue.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> style = textBlockStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
            "style", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextBlockField(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        style = style ?: throw Util.missingProperty("style", "style", reader)
    )
  }

  /**
   * Writes title before style. A null instance throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TextBlockField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("style")
    textBlockStyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
