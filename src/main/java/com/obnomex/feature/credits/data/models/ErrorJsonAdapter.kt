/*
 * Reads and writes Error as a JSON object. fromJson starts every field at null, fills in whichever
 * names it finds through options and skips the rest, so no key is required and {} yields an Error
 * of all nulls. toJson writes all five names in a fixed order.
 */
package com.obnomex.feature.credits.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  /**
   * The when branches below depend on this index order, from code at 0 through type at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "detail", "status",
      "title", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Uses the boxed Int type, matching the nullable status property.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): Error {
    var code: String? = null
    var detail: String? = null
    var status: Int? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No branch throws on null here. For example, {"status": 404, "extra": true} gives status
      // 404, skips extra and leaves the other four fields null.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> detail = stringAdapter.fromJson(reader)
        2 -> status = integerAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Error(
        code = code,
        detail = detail,
        status = status,
        title = title,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order stays code, detail, status, title, type whatever order the input had.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("status")
    integerAdapter.toJson(writer, value.status)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * Capacity 27 is the length of "GeneratedJsonAdapter(Error)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')') }
}
