/*
 * Converts a payment-method partner between a JSON object with one string key, partner_code, and a
 * Partner value whose partnerCode is non-null. Reading scans the object's keys and fills a local.
 * It builds the value only after the object closes, so a missing or null code fails. Writing
 * always emits exactly that one key.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SubscriptionContract_PaymentMethod_PartnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionContract.PaymentMethod.Partner>() {
  /**
   * selectName returns 0 for partner_code and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partner_code")

  private val partnerCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "partnerCode")

  public override fun fromJson(reader: JsonReader): SubscriptionContract.PaymentMethod.Partner {
    var partnerCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and if the key repeats, the last value read
        // wins.
        0 -> partnerCode = partnerCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerCode", "partner_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves the local null, so input such as {} ends in a missing-property error
    // naming both partnerCode and partner_code.
    return SubscriptionContract.PaymentMethod.Partner(
        partnerCode = partnerCode ?: throw Util.missingProperty("partnerCode", "partner_code",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract.PaymentMethod.Partner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partner_code")
    partnerCodeAdapter.toJson(writer, value_.partnerCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract.PaymentMethod.Partner").append(')') }
}
