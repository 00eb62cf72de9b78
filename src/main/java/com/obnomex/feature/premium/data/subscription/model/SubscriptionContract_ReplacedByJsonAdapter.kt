/*
 * Converts a ReplacedBy link between JSON with keys offer and contract_id and a value whose
 * offerName and contractId are both required strings. Both keys go through one shared string
 * adapter. Reading collects them in any order into nullable locals and checks them only once the
 * object ends.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SubscriptionContract_ReplacedByJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionContract.ReplacedBy>() {
  /**
   * Positions in this list are the indexes the when branches below rely on: 0 is offer and 1 is
   * contract_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer", "contract_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerName")

  public override fun fromJson(reader: JsonReader): SubscriptionContract.ReplacedBy {
    var offerName: String? = null
    var contractId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails immediately with both the Kotlin and the JSON name, while a missing
        // key is caught later at construction.
        0 -> offerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerName",
            "offer", reader)
        1 -> contractId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractId",
            "contract_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"offer":"a"} reads offerName but fails here with a missing-property error for
    // contractId and contract_id.
    return SubscriptionContract.ReplacedBy(
        offerName = offerName ?: throw Util.missingProperty("offerName", "offer", reader),
        contractId = contractId ?: throw Util.missingProperty("contractId", "contract_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionContract.ReplacedBy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer")
    stringAdapter.toJson(writer, value_.offerName)
    writer.name("contract_id")
    stringAdapter.toJson(writer, value_.contractId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionContract.ReplacedBy").append(')') }
}
