/*
 * Reads and writes SfrPartnerDataResponse.Failure as a JSON object with seven string fields.
 * fromJson walks the object once, matches each name against options and stores values in local
 * nullable slots. After endObject it checks that all seven were seen before building the object.
 * toJson writes the same seven names in a fixed order through the one shared string adapter.
 */
package com.obnomex.plugin.sfr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SfrPartnerDataResponse_FailureJsonAdapter(moshi: Moshi) : JsonAdapter<SfrPartnerDataResponse.Failure>() {
  /**
   * The name order here fixes the indices the when in fromJson matches on. Reordering either side
   * pairs values with the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appExceptionId",
      "exceptionMessage", "internalCode", "internalMessage", "userCode", "userMessage", "requestId")

  /**
   * One adapter serves all seven fields because they share the String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "appExceptionId")

  /**
   * The capacity matches the 52 characters of the appended text.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(SfrPartnerDataResponse.Failure)") }

  override fun fromJson(reader: JsonReader): SfrPartnerDataResponse.Failure {
    var appExceptionId: String? = null
    var exceptionMessage: String? = null
    var internalCode: String? = null
    var internalMessage: String? = null
    var userCode: String? = null
    var userMessage: String? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option's index, or -1 for a name not listed. A repeated name
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; for example, "appExceptionId": null stops reading
        // before any later field.
        0 -> appExceptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appExceptionId",
            "appExceptionId", reader)
        1 -> exceptionMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exceptionMessage", "exceptionMessage", reader)
        2 -> internalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalCode",
            "internalCode", reader)
        3 -> internalMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "internalMessage", "internalMessage", reader)
        4 -> userCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userCode",
            "userCode", reader)
        5 -> userMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userMessage",
            "userMessage", reader)
        6 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, so extra fields in the
          // body are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null and throws here. For example, a body lacking
    // userMessage fails only after the whole object is consumed.
    return SfrPartnerDataResponse.Failure(
        appExceptionId = appExceptionId ?: throw Util.missingProperty("appExceptionId",
            "appExceptionId", reader),
        exceptionMessage = exceptionMessage ?: throw Util.missingProperty("exceptionMessage",
            "exceptionMessage", reader),
        internalCode = internalCode ?: throw Util.missingProperty("internalCode", "internalCode",
            reader),
        internalMessage = internalMessage ?: throw Util.missingProperty("internalMessage",
            "internalMessage", reader),
        userCode = userCode ?: throw Util.missingProperty("userCode", "userCode", reader),
        userMessage = userMessage ?: throw Util.missingProperty("userMessage", "userMessage",
            reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SfrPartnerDataResponse.Failure?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appExceptionId")
    stringAdapter.toJson(writer, value_.appExceptionId)
    writer.name("exceptionMessage")
    stringAdapter.toJson(writer, value_.exceptionMessage)
    writer.name("internalCode")
    stringAdapter.toJson(writer, value_.internalCode)
    writer.name("internalMessage")
    stringAdapter.toJson(writer, value_.internalMessage)
    writer.name("userCode")
    stringAdapter.toJson(writer, value_.userCode)
    writer.name("userMessage")
    stringAdapter.toJson(writer, value_.userMessage)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
