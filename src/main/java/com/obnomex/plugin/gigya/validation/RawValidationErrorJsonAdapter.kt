/*
 * Reads and writes RawValidationError as a JSON object with errorCode, fieldName and message keys.
 * fromJson collects values by each key's position in options, skips unknown keys and then builds
 * the object. toJson writes all three keys in that same order, null texts included.
 */
package com.obnomex.plugin.gigya.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RawValidationErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawValidationError>() {
    /**
     * The order of names here fixes the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "fieldName", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "errorCode")
    /**
     * One String adapter serves both optional text fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fieldName")

    override fun fromJson(reader: JsonReader): RawValidationError {
      var errorCode: Int? = null
      var fieldName: String? = null
      var errorMessage: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          // An explicit JSON null for errorCode fails at once, while a null for either text is
          // kept as null.
          0 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
          1 -> fieldName = stringAdapter.fromJson(reader)
          2 -> errorMessage = stringAdapter.fromJson(reader)
        }
      }
      reader.endObject()
      // A missing errorCode throws, but missing texts stay null; for example {"errorCode":5}
      // yields fieldName and errorMessage both null.
      return RawValidationError(
          errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
          fieldName = fieldName,
          errorMessage = errorMessage)
    }

    override fun toJson(writer: JsonWriter, value: RawValidationError?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("errorCode")
      intAdapter.toJson(writer, value.errorCode)
      writer.name("fieldName")
      stringAdapter.toJson(writer, value.fieldName)
      writer.name("message")
      stringAdapter.toJson(writer, value.errorMessage)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RawValidationError)"
}
