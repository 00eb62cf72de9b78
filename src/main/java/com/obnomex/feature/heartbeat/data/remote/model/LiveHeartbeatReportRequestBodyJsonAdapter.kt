/*
 * Converts LiveHeartbeatReportRequestBody to and from JSON with Moshi. The constructor gets one
 * shared adapter per value type (String, Long, Int) from the given Moshi instance, and the options
 * table maps each JSON key to an index. fromJson stores each key's value in a nullable local and
 * builds the object only after the whole JSON object has been read. As a result, an explicit null
 * fails at once, while a missing key is reported at the end. toJson writes every property back
 * under the same names, in declaration order.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * ATTENTION! This class is auto generated from [LiveHeartbeatReportRequestBody].
 * It should not be modified by hand.
 */
internal class LiveHeartbeatReportRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveHeartbeatReportRequestBody>() {
  /**
   * The prefix is 21 characters, the type name 30 and the closing parenthesis 1, so the
   * 52-character capacity fits the label exactly.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LiveHeartbeatReportRequestBody").append(')')
    }

  /**
   * The order of keys here sets the indexes that selectName returns in fromJson; reordering or
   * inserting a name shifts every branch below, so both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "uid", "uidType", "platformCode", "tc", "tcRelative", "sequenceNumber", "file", "bitrate",
      "bufferSize", "channelCode")

  /**
   * This one String adapter serves all five String properties; the name passed in is only that of
   * the first property using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * Looked up through the primitive type and shared by tc, tcRelative, bitrate and bufferSize.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "tc")

  /**
   * Only sequenceNumber uses this Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceNumber")

  /**
   * Reads one JSON object in any key order; a key that appears twice keeps its last value, since
   * each branch just reassigns its local, so {"uid":"a","uid":"b"} leaves uid as b.
   */
  public override fun fromJson(reader: JsonReader): LiveHeartbeatReportRequestBody {
    // Each local starts as null, so after the loop a null means the key never appeared in the
    // input.
    var sessionId: String? = null
    var uid: String? = null
    var uidType: String? = null
    var platformCode: String? = null
    var tc: Long? = null
    var tcRelative: Long? = null
    var sequenceNumber: Int? = null
    var file_: String? = null
    var bitrate: Long? = null
    var bufferSize: Long? = null
    var channelCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        // A present key whose value is JSON null throws straight away, before any later keys are
        // read.
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
            "sessionId", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
        2 -> uidType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uidType", "uidType",
            reader)
        3 -> platformCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platformCode",
            "platformCode", reader)
        4 -> tc = longAdapter.fromJson(reader) ?: throw unexpectedNull("tc", "tc", reader)
        5 -> tcRelative = longAdapter.fromJson(reader) ?: throw unexpectedNull("tcRelative",
            "tcRelative", reader)
        6 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("sequenceNumber",
            "sequenceNumber", reader)
        // The local is named file_, so the error reports file_ as the property and file as the
        // JSON name.
        7 -> file_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("file_", "file", reader)
        8 -> bitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("bitrate", "bitrate",
            reader)
        9 -> bufferSize = longAdapter.fromJson(reader) ?: throw unexpectedNull("bufferSize",
            "bufferSize", reader)
        10 -> channelCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelCode",
            "channelCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is discarded, even when it is a nested object or array, so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // This must come after the loop, so the reader has left the object before the required-key
    // checks run.
    reader.endObject()
    // Any property still null here was absent from the JSON; the first such one, in declaration
    // order, raises missingProperty.
    return LiveHeartbeatReportRequestBody(
        sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
        uid = uid ?: throw missingProperty("uid", "uid", reader),
        uidType = uidType ?: throw missingProperty("uidType", "uidType", reader),
        platformCode = platformCode ?: throw missingProperty("platformCode", "platformCode",
            reader),
        tc = tc ?: throw missingProperty("tc", "tc", reader),
        tcRelative = tcRelative ?: throw missingProperty("tcRelative", "tcRelative", reader),
        sequenceNumber = sequenceNumber ?: throw missingProperty("sequenceNumber",
            "sequenceNumber", reader),
        file = file_ ?: throw missingProperty("file_", "file", reader),
        bitrate = bitrate ?: throw missingProperty("bitrate", "bitrate", reader),
        bufferSize = bufferSize ?: throw missingProperty("bufferSize", "bufferSize", reader),
        channelCode = channelCode ?: throw missingProperty("channelCode", "channelCode", reader)
    )
  }

  /**
   * Writes all eleven properties in declaration order, whatever order the JSON was read in.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveHeartbeatReportRequestBody?) {
    // This adapter never writes JSON null for the whole object; a null value is an error.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("uidType")
    stringAdapter.toJson(writer, value_.uidType)
    writer.name("platformCode")
    stringAdapter.toJson(writer, value_.platformCode)
    writer.name("tc")
    longAdapter.toJson(writer, value_.tc)
    writer.name("tcRelative")
    longAdapter.toJson(writer, value_.tcRelative)
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.name("bitrate")
    longAdapter.toJson(writer, value_.bitrate)
    writer.name("bufferSize")
    longAdapter.toJson(writer, value_.bufferSize)
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    writer.endObject()
  }
}
