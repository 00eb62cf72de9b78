/*
 * Reads and writes SfrPartnerDataResponse.Success. partnerUserId and requestId are required, while
 * adsId and rights may be null or absent. fromJson gathers fields by their index in options and
 * validates after endObject; toJson writes all four names in order.
 */
package com.obnomex.plugin.sfr.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SfrPartnerDataResponse_SuccessJsonAdapter(moshi: Moshi) : JsonAdapter<SfrPartnerDataResponse.Success>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partnerUserId", "adsId", "rights",
      "requestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "partnerUserId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "adsId")

  /**
   * The value type is the boxed Boolean, matching the Map<String, Boolean> the field holds.
   */
  private val mapAdapter: JsonAdapter<Map<String, Boolean>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Boolean::class.javaObjectType), emptySet(), "rights")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(SfrPartnerDataResponse.Success)") }

  override fun fromJson(reader: JsonReader): SfrPartnerDataResponse.Success {
    var partnerUserId: String? = null
    var adsId: String? = null
    var rights: Map<String, Boolean>? = null
    var requestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for a required field throws here, before the rest of the object is read.
        0 -> partnerUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerUserId",
            "partnerUserId", reader)
        // There is no null check, so both a JSON null and a missing adsId leave it null, as with
        // rights below.
        1 -> adsId = nullableStringAdapter.fromJson(reader)
        2 -> rights = mapAdapter.fromJson(reader)
        3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, name and value, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"partnerUserId":"p","requestId":"r"} yields Success(p, null, null, r), while
    // dropping requestId throws missingProperty instead.
    return SfrPartnerDataResponse.Success(
        partnerUserId = partnerUserId ?: throw Util.missingProperty("partnerUserId",
            "partnerUserId", reader),
        adsId = adsId,
        rights = rights,
        requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SfrPartnerDataResponse.Success?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerUserId")
    stringAdapter.toJson(writer, value_.partnerUserId)
    // A null adsId or rights is still passed to the writer. With serializeNulls off, Moshi's
    // JsonWriter drops the name along with the null.
    writer.name("adsId")
    nullableStringAdapter.toJson(writer, value_.adsId)
    writer.name("rights")
    mapAdapter.toJson(writer, value_.rights)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.endObject()
  }
}
