/*
 * Converts LiveHeartbeatReportRequestBody to and from a JSON object with eleven keys, each
 * required and non-null. fromJson matches each key by its position in options and keeps the value
 * in a nullable local. It skips keys it does not know and builds the object only after the closing
 * brace, throwing for any field that never arrived. toJson writes all eleven keys in a fixed order
 * through shared String, Long and Int adapters. Apart from those adapters, no state is kept
 * between calls.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveHeartbeatReportRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveHeartbeatReportRequestBody>() {
    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name without renumbering the
     * branches sends values to the wrong field.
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
        "channelCode")

    /**
     * One String adapter serves all six String fields; the name passed is only a label for the
     * lookup and does not tie it to sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "sessionId")

    /**
     * Looked up for the primitive long type and shared by tc, tcRelative, bitrate and bufferSize.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "tc")

    /**
     * Only sequenceNumber uses this adapter, so that value must fit in an Int, unlike the four
     * Long fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sequenceNumber")

    override fun fromJson(reader: JsonReader): LiveHeartbeatReportRequestBody {
        // Each local starts as null, meaning the key is not yet seen; a JSON null throws at once
        // instead of being stored, so after the loop null can only mean the key was absent.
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
        var channelCode: String? = null
        reader.beginObject()
        // Keys may come in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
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
                7 -> file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
                8 -> bitrate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate", "bitrate", reader)
                9 -> bufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize", "bufferSize",
                    reader)
                10 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
                    "channelCode", reader)
                -1 -> {
                    // A name not in options gives -1; skipping both the name and its whole value,
                    // nested objects included, keeps the reader on the next key, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Missing fields are only detected below, after the whole object has been read, so a body
        // lacking bufferSize still consumes all its input before the exception.
        reader.endObject()
        // Each argument throws a missing-property error if its key never appeared; e.g. an object
        // with every key but channelCode passes the first ten checks and fails on the last
        // argument.
        return LiveHeartbeatReportRequestBody(sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            uidType ?: throw Util.missingProperty("uidType", "uidType", reader),
            platformCode ?: throw Util.missingProperty("platformCode", "platformCode", reader),
            tc ?: throw Util.missingProperty("tc", "tc", reader),
            tcRelative ?: throw Util.missingProperty("tcRelative", "tcRelative", reader),
            sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
            file ?: throw Util.missingProperty("file_", "file", reader),
            bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
            bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader),
            channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LiveHeartbeatReportRequestBody?) {
        // Null is rejected rather than written as JSON null; the nullSafe wrapper is the way to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and every field is written because none
        // can be null.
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

    override fun toString(): String {
        // The capacity 52 is the exact length of the result: 21 characters for the prefix, 30 for
        // the class name and 1 for the closing parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("LiveHeartbeatReportRequestBody")
            append(')')
        }
    }

}
