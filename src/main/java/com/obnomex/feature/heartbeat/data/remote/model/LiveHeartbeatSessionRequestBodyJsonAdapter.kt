/*
 * Converts LiveHeartbeatSessionRequestBody to and from JSON with Moshi, following the same pattern
 * as the report adapter but with an extra nullable String adapter for programId. fromJson stores
 * each key's value in a nullable local and fails at once on an explicit null for a required key.
 * After the object closes, it fails on the first required key that is still missing. programId
 * alone accepts null or absence and is passed through unchanged. toJson writes all nine properties
 * in declaration order.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * ATTENTION! This class is auto generated from [LiveHeartbeatSessionRequestBody].
 * It should not be modified by hand.
 */
internal class LiveHeartbeatSessionRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveHeartbeatSessionRequestBody>() {
  /**
   * The prefix is 21 characters, the type name 31 and the parenthesis 1, which gives the
   * 53-character capacity.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LiveHeartbeatSessionRequestBody").append(')')
    }

  /**
   * Positions here are the indexes matched in fromJson, with programId at 8; both lists must stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "uidType", "platformCode",
      "serviceCode", "connType", "clipType", "clipDuration", "channelCode", "programId")

  /**
   * Shared by all seven non-null String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Used only for clipDuration.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "clipDuration")

  /**
   * Obtained the same way as stringAdapter; the difference is that its null result is kept rather
   * than rejected, which lets programId hold a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "programId")

  /**
   * Reads one JSON object in any key order; a repeated key keeps its last value, so two connType
   * keys with "a" and then "b" leave "b".
   */
  public override fun fromJson(reader: JsonReader): LiveHeartbeatSessionRequestBody {
    var uid: String? = null
    var uidType: String? = null
    var platformCode: String? = null
    var serviceCode: String? = null
    var connType: String? = null
    var clipType: String? = null
    var clipDuration: Long? = null
    var channelCode: String? = null
    // For programId, the starting null is final: an absent key and a JSON null give the same
    // result.
    var programId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key with a JSON null value throws right away, before the rest of the object
        // is read.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
        1 -> uidType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uidType", "uidType",
            reader)
        2 -> platformCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platformCode",
            "platformCode", reader)
        3 -> serviceCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceCode",
            "serviceCode", reader)
        4 -> connType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("connType",
            "connType", reader)
        5 -> clipType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clipType",
            "clipType", reader)
        6 -> clipDuration = longAdapter.fromJson(reader) ?: throw unexpectedNull("clipDuration",
            "clipDuration", reader)
        7 -> channelCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelCode",
            "channelCode", reader)
        // There is no null check here, so "programId": null is accepted.
        8 -> programId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is discarded, even when nested, so the loop resumes at the
          // next key.
          reader.skipValue()
        }
      }
    }
    // Closes the object before the required-key checks, which need only the collected locals.
    reader.endObject()
    // The first required property still null, in declaration order, raises missingProperty;
    // programId is passed as it is.
    return LiveHeartbeatSessionRequestBody(
        uid = uid ?: throw missingProperty("uid", "uid", reader),
        uidType = uidType ?: throw missingProperty("uidType", "uidType", reader),
        platformCode = platformCode ?: throw missingProperty("platformCode", "platformCode",
            reader),
        serviceCode = serviceCode ?: throw missingProperty("serviceCode", "serviceCode", reader),
        connType = connType ?: throw missingProperty("connType", "connType", reader),
        clipType = clipType ?: throw missingProperty("clipType", "clipType", reader),
        clipDuration = clipDuration ?: throw missingProperty("clipDuration", "clipDuration",
            reader),
        channelCode = channelCode ?: throw missingProperty("channelCode", "channelCode", reader),
        programId = programId
    )
  }

  /**
   * Writes all nine properties in declaration order, regardless of the order they were read in.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveHeartbeatSessionRequestBody?) {
    // A null value is an error here rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("uidType")
    stringAdapter.toJson(writer, value_.uidType)
    writer.name("platformCode")
    stringAdapter.toJson(writer, value_.platformCode)
    writer.name("serviceCode")
    stringAdapter.toJson(writer, value_.serviceCode)
    writer.name("connType")
    stringAdapter.toJson(writer, value_.connType)
    writer.name("clipType")
    stringAdapter.toJson(writer, value_.clipType)
    writer.name("clipDuration")
    longAdapter.toJson(writer, value_.clipDuration)
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    // When programId is null, whether the name appears with a null value depends on the writer's
    // serializeNulls setting.
    writer.name("programId")
    nullableStringAdapter.toJson(writer, value_.programId)
    writer.endObject()
  }
}
