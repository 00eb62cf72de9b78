/*
 * Reads and writes ReplacedBy as a JSON object with the string keys offerName and contractId.
 * fromJson scans the keys in any order, matches them against the options table, and stores the
 * values in nullable locals. It skips unknown names and throws at once if either value is JSON
 * null. It builds the object only after the closing brace, once both keys have appeared. toJson
 * writes offerName and then contractId through one shared String adapter.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReplacedByJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReplacedBy>() {
  /**
   * selectName maps offerName to 0 and contractId to 1, so reordering this list breaks the
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offerName", "contractId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "offerName")

  public override fun fromJson(reader: JsonReader): ReplacedBy {
    var offerName: String? = null
    var contractId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> offerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerName",
            "offerName", reader)

        1 -> contractId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractId",
            "contractId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"offerName":"a","extra":1} skips extra and then throws missingProperty for
    // contractId.
    return ReplacedBy(
      offerName = offerName ?: throw Util.missingProperty("offerName", "offerName", reader),
      contractId = contractId ?: throw Util.missingProperty("contractId", "contractId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReplacedBy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order is fixed: offerName first, then contractId.
    writer.beginObject()
    writer.name("offerName")
    stringAdapter.toJson(writer, value.offerName)
    writer.name("contractId")
    stringAdapter.toJson(writer, value.contractId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReplacedBy").append(')')
  }
}
