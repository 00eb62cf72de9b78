/*
 * Reads and writes ProductType as a JSON object with the string keys code and title. fromJson
 * accepts them in any order through the options table, skips unknown names, and throws on a JSON
 * null value. It builds the object only after endObject, once both values are present. toJson
 * always writes code and then title.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductType>() {
  /**
   * selectName returns 0 for code and 1 for title, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title")

  /**
   * This single adapter reads both fields, although it is requested under the name code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): ProductType {
    var code: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"x"} has no title, so missingProperty is thrown for title.
    return ProductType(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductType?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductType").append(')')
  }
}
