/*
 * Maps a PayPal payment method to and from an empty JSON object. The value carries no fields, so
 * reading only checks that the input is an object, and writing produces {}.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SubscriptionContract_PaymentMethod_PayPalJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionContract.PaymentMethod.PayPal>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key and its value is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): SubscriptionContract.PaymentMethod.PayPal {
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
    // A new instance is returned whatever keys were present, so {"email":"x"} and {} read the
    // same.
    return SubscriptionContract.PaymentMethod.PayPal()
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract.PaymentMethod.PayPal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.PayPal").append(')')
      }
}
