/*
 * Reads and writes the Unknown payment method as a JSON object with no fields, accepting and
 * discarding any keys on input and writing {} on output.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubscriptionContract_PaymentMethod_UnknownJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionContract.PaymentMethod.Unknown>() {
  /**
   * The option list is empty, so no key can match and the loop below only ever takes the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): SubscriptionContract.PaymentMethod.Unknown {
    // Input that is not an object, such as a string or array, fails here before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionContract.PaymentMethod.Unknown()
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract.PaymentMethod.Unknown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.Unknown").append(')')
      }
}
