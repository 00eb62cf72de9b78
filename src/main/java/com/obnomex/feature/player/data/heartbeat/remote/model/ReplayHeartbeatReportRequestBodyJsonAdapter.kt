/*
 * Converts ReplayHeartbeatReportRequestBody to and from a JSON object with eleven required keys.
 * fromJson reads the object once, matching each key by its index in options into a nullable local,
 * and skips names it does not know. Only after the closing brace does it build the body, throwing
 * if any key was absent. A JSON null for any key is rejected as soon as it is read. toJson writes
 * every field in options order through shared String, Long and Int adapters.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplayHeartbeatReportRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplayHeartbeatReportRequestBody>() {
    /**
     * Branch numbers in fromJson are positions in this list; moving a name here without
     * renumbering its branch puts the value in another field, e.g. swapping tc and tcRelative
     * would swap those two values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
        "uid",
        "uidType",
        "platformCode",
        "tc",
        "tcRelative",
        "sequenceNumber",
        "file",
        "bitrate",
        "bufferSize",
        "clipId")

    /**
     * Serves all six String fields; the name given only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sessionId")

    /**
     * Shared by the five Long fields: tc, tcRelative, bitrate, bufferSize and clipId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "tc")

    /**
     * sequenceNumber alone goes through this adapter, so its value must fit in an Int; a number
     * beyond that range fails while reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sequenceNumber")

    override fun fromJson(reader: JsonReader): ReplayHeartbeatReportRequestBody {
        var sessionId: String? = null
        var uid: String? = null
        var uidType: String? = null
        var platformCode: String? = null
        var tc: Long? = null
        var tcRelative: Long? = null
        var sequenceNumber: Int? = null
        // Null here means the key has not been seen yet; a JSON null never lands in a local
        // because each branch throws first.
        var file_: String? = null
        var bitrate: Long? = null
        var bufferSize: Long? = null
        var clipId: Long? = null
        reader.beginObject()
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId",
                    reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                2 -> uidType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uidType", "uidType",
                    reader)
                3 -> platformCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformCode",
                    "platformCode", reader)
                4 -> tc = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc", "tc", reader)
                5 -> tcRelative = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tcRelative", "tcRelative",
                    reader)
                6 -> sequenceNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber",
                    "sequenceNumber", reader)
                // The JSON key is file, but the error message reports the property as file_,
                // matching the local name.
                7 -> file_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
                8 -> bitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate", "bitrate", reader)
                9 -> bufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize",
                    reader)
                10 -> clipId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipId", "clipId", reader)
                -1 -> {
                    // For a name outside options, selectName gives -1 and both the name and its
                    // whole value are skipped, so extra keys such as channelCode from the live
                    // body are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The presence checks run after the object is fully consumed, so a missing key is reported
        // only once the closing brace has been read.
        reader.endObject()
        // The first absent key in argument order is the one reported; e.g. a body without both
        // file and clipId fails on file.
        return ReplayHeartbeatReportRequestBody(sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            uidType ?: throw Util.missingProperty("uidType", "uidType", reader),
            platformCode ?: throw Util.missingProperty("platformCode", "platformCode", reader),
            tc ?: throw Util.missingProperty("tc", "tc", reader),
            tcRelative ?: throw Util.missingProperty("tcRelative", "tcRelative", reader),
            sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
            file_ ?: throw Util.missingProperty("file_", "file", reader),
            bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
            bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader),
            clipId ?: throw Util.missingProperty("clipId", "clipId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ReplayHeartbeatReportRequestBody?) {
        // Null is refused rather than written; nullSafe provides a wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, in options order, because none of them can be null.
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

    override fun toString(): String {
        // 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("ReplayHeartbeatReportRequestBody")
            append(')')
        }
    }

}
