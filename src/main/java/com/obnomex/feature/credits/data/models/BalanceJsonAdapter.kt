/*
 * Converts Balance to and from JSON. fromJson walks the object's fields, matching names through
 * options, and toJson writes the single field back. Both directions share one Int adapter.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceJsonAdapter(moshi: Moshi) : JsonAdapter<Balance>() {
  /**
   * selectName returns 0 for available_credit and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available_credit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "availableCredit")

  override fun fromJson(reader: JsonReader): Balance {
    var availableCredit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, so {"available_credit": null} throws before the object
        // is closed.
        0 -> availableCredit = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availableCredit", "available_credit", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null and throws here, so {} fails, while {"available_credit":
    // 12, "x": 1} skips x and gives Balance(12).
    return Balance(
        availableCredit = availableCredit ?: throw Util.missingProperty("availableCredit",
            "available_credit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Balance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_credit")
    intAdapter.toJson(writer, value.availableCredit)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of "GeneratedJsonAdapter(Balance)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Balance").append(')') }
}
