/*
 * Reads and writes Product as a JSON object with four keys: code, title, description and type.
 * fromJson walks the object in any key order and maps each known name through the options table to
 * a nullable local. Unknown names are skipped, and a JSON null value throws at once. After
 * endObject, any key that never appeared throws missingProperty, so all four are required. The
 * nested type object goes to Moshi's ProductType adapter on both read and write. toJson writes the
 * keys in the same fixed order as the table.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Product>() {
  /**
   * The index of each name here is the number selectName returns, which the when branches 0 to 3
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "description",
      "type")

  /**
   * One String adapter, requested under the name code, is shared by code, title and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Nested objects follow the rules of the ProductType adapter, so it must itself contain code and
   * title.
   */
  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): Product {
    var code: String? = null
    var title: String? = null
    var description: String? = null
    var type: ProductType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        3 -> type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"a","title":"b","type":{...}} has no description, so missingProperty is
    // thrown for description.
    return Product(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Product?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes code, title, description and type in that order.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("type")
    productTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')')
  }
}
