/*
 * Converts Subscription.Trial to and from a JSON object holding one required key, expiration_date,
 * which is read and written through the DateInSeconds-qualified Long adapter; other keys are
 * skipped on read.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.adapter.DateInSeconds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class Subscription_TrialJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription.Trial>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiration_date")

  /**
   * The qualifier makes Moshi use the adapter registered for DateInSeconds instead of the plain
   * Long adapter.
   */
  private val longAtDateInSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(DateInSeconds()), "expirationDate")

  /**
   * Example: {"expiration_date": null} fails inside the loop with unexpectedNull, while {} reads
   * through and fails on the missing property when the Trial is built.
   */
  public override fun fromJson(reader: JsonReader): Subscription.Trial {
    var expirationDate: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expirationDate = longAtDateInSecondsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expirationDate", "expiration_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so an unknown object or array cannot be
          // misread as expiration_date.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Subscription.Trial(
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expiration_date", reader)
    )
  }

  /**
   * toJson always emits exactly one key; a null Trial throws rather than being written as JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: Subscription.Trial?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiration_date")
    longAtDateInSecondsAdapter.toJson(writer, value_.expirationDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Subscription.Trial").append(')') }
}
