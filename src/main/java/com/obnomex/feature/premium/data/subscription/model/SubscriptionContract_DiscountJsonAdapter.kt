/*
 * Converts SubscriptionContract.Discount to and from a two-key JSON object whose keys, unlike the
 * contract's, are camelCase: endDate goes through the DateInSeconds-qualified Long adapter and
 * discount through the Float adapter. Both keys must be present, and toJson always writes both.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.adapter.DateInSeconds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SubscriptionContract_DiscountJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionContract.Discount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("endDate", "discount")

  /**
   * This is a primitive Long with the DateInSeconds qualifier, the same lookup the contract uses
   * for start_date.
   */
  private val longAtDateInSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(DateInSeconds()), "endDate")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "discount")

  public override fun fromJson(reader: JsonReader): SubscriptionContract.Discount {
    var endDate: Long? = null
    var discount: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both keys are required; a JSON null throws at once.
        0 -> endDate = longAtDateInSecondsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "endDate", reader)
        // Duplicated keys keep the last value read.
        1 -> discount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of an unknown key, whether nested or not.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"discount": 0.2} on its own reads through, then fails here on the missing endDate.
    return SubscriptionContract.Discount(
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        discount = discount ?: throw Util.missingProperty("discount", "discount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract.Discount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // endDate is written first, then discount, matching the options order.
    writer.beginObject()
    writer.name("endDate")
    longAtDateInSecondsAdapter.toJson(writer, value_.endDate)
    writer.name("discount")
    floatAdapter.toJson(writer, value_.discount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract.Discount").append(')') }
}
