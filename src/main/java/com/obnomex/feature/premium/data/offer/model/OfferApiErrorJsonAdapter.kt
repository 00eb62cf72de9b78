/*
 * Reads and writes the two-field error object by walking Moshi's JsonReader and JsonWriter. It
 * matches keys against a fixed options list and hands each value to an adapter taken from the
 * supplied Moshi instance. Parsing requires code and leaves message null when it is absent.
 */
package com.obnomex.feature.premium.data.offer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OfferApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<OfferApiError>() {
  /**
   * Index order here decides the when branches in fromJson: 0 is code and 1 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Capacity 35 is the exact length of the result: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfferApiError").append(')')
    }

  public override fun fromJson(reader: JsonReader): OfferApiError {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for code fails here at once, while a missing code key only fails after the
          // object ends.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields don't stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferApiError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message
        )
  }

  public override fun toJson(writer: JsonWriter, value_: OfferApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
