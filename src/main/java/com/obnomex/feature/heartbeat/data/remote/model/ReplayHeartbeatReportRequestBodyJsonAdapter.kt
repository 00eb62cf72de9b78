/*
 * Converts ReplayHeartbeatReportRequestBody to and from a JSON object with eleven fixed keys
 * through Moshi. fromJson matches each key against the prepared options table and reads its value
 * with one of three shared adapters, for String, Long or Int. It holds each value in a nullable
 * local and builds the body only after the closing brace, once every local is set. toJson writes
 * the same eleven keys in the same order through those adapters. Apart from the options and
 * adapters built in the constructor, the adapter keeps no state between calls.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReplayHeartbeatReportRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplayHeartbeatReportRequestBody>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must be renumbered if a name is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("sessionId", "uid", "uidType", "platformCode", "tc", "tcRelative", "sequenceNumber",
            "file", "bitrate", "bufferSize", "clipId")

    /**
     * A single String adapter serves all five text properties, not only the sessionId it is looked
     * up for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sessionId")

    /**
     * This adapter is built for the primitive long type and reused for tc, tcRelative, bitrate,
     * bufferSize and clipId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "tc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sequenceNumber")

    override fun fromJson(reader: JsonReader): ReplayHeartbeatReportRequestBody {
        // Every local starts as null, so a null after the loop means the key never appeared, which
        // is what the missingProperty checks below rely on.
        var sessionId: String? = null
        var uid: String? = null
        var uidType: String? = null
        var platformCode: String? = null
        var tc: Long? = null
        var tcRelative: Long? = null
        var sequenceNumber: Int? = null
        var file: String? = null
        var bitrate: Long? = null
        var bufferSize: Long? = null
        var clipId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a known key's index or -1. A repeated key just overwrites its
            // local, so {"tc":1,"tc":2} leaves tc at 2.
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property fails here with unexpectedNull
                // instead of being treated as absent.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
                        "sessionId", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid",
                        reader)
                2 -> uidType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uidType",
                        "uidType", reader)
                3 -> platformCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platformCode",
                        "platformCode", reader)
                4 -> tc = longAdapter.fromJson(reader) ?: throw unexpectedNull("tc", "tc", reader)
                5 -> tcRelative = longAdapter.fromJson(reader) ?: throw unexpectedNull("tcRelative",
                        "tcRelative", reader)
                6 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("sequenceNumber",
                        "sequenceNumber", reader)
                7 -> file = stringAdapter.fromJson(reader) ?: throw unexpectedNull("file_", "file",
                        reader)
                8 -> bitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("bitrate", "bitrate",
                        reader)
                9 -> bufferSize = longAdapter.fromJson(reader) ?: throw unexpectedNull("bufferSize",
                        "bufferSize", reader)
                10 -> clipId = longAdapter.fromJson(reader) ?: throw unexpectedNull("clipId", "clipId",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key's whole value, nested objects and arrays included,
                    // so extra keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the presence checks, so a missing key is reported
        // only after the closing brace.
        reader.endObject()
        // The locals are checked in argument order. If an object lacks both uid and clipId, the
        // error names uid, because it is checked first.
        return ReplayHeartbeatReportRequestBody(
                sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                uidType = uidType ?: throw missingProperty("uidType", "uidType", reader),
                platformCode = platformCode ?: throw missingProperty("platformCode", "platformCode",
                        reader),
                tc = tc ?: throw missingProperty("tc", "tc", reader),
                tcRelative = tcRelative ?: throw missingProperty("tcRelative", "tcRelative",
                        reader),
                sequenceNumber = sequenceNumber ?: throw missingProperty("sequenceNumber",
                        "sequenceNumber", reader),
                file = file ?: throw missingProperty("file", "file", reader),
                bitrate = bitrate ?: throw missingProperty("bitrate", "bitrate", reader),
                bufferSize = bufferSize ?: throw missingProperty("bufferSize", "bufferSize", reader),
                clipId = clipId ?: throw missingProperty("clipId", "clipId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplayHeartbeatReportRequestBody?) {
        if (value_ == null) {
            // A null body is refused rather than written as JSON null, so a nullable use needs the
            // nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        writer.name("clipId")
        longAdapter.toJson(writer, value_.clipId)
        writer.endObject()
    }

    /**
     * The capacity 54 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 32 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ReplayHeartbeatReportRequestBody").append(')')
    }
}
