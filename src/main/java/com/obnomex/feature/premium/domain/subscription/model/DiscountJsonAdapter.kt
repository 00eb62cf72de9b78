/*
 * Reads and writes Discount as a JSON object with the keys endDate and discount. fromJson accepts
 * the keys in any order, matches each against the options table, and stores the value in a
 * nullable local. It builds Discount only after the object is closed and both keys have been seen.
 * Unknown keys are skipped, and a JSON null value or a missing key throws. toJson writes both keys
 * in a fixed order, using the same two adapters, which are fetched from Moshi once at
 * construction.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Discount>() {
  /**
   * selectName returns the position in this list, so branch 0 must stay endDate and branch 1 must
   * stay discount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endDate", "discount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "endDate")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "discount")

  public override fun fromJson(reader: JsonReader): Discount {
    var endDate: Long? = null
    var discount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)

        1 -> discount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: the input {"endDate": 5} has no discount, so missingProperty is thrown for
    // discount.
    return Discount(
      endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
      discount = discount ?: throw Util.missingProperty("discount", "discount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Discount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always {"endDate": ..., "discount": ...}, in that order.
    writer.beginObject()
    writer.name("endDate")
    longAdapter.toJson(writer, value.endDate)
    writer.name("discount")
    floatAdapter.toJson(writer, value.discount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Discount").append(')')
  }
}
