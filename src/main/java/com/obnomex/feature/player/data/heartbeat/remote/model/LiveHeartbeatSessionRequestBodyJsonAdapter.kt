/*
 * Converts LiveHeartbeatSessionRequestBody to and from a JSON object of nine keys, eight required
 * and programId optional. fromJson stores each key in a nullable local by its position in options
 * and skips unknown keys. After the closing brace it builds the object, throwing for any required
 * key that never appeared. toJson writes the nine keys in the same order. String values go through
 * a strict adapter for required fields and a nullable one for programId, with a third adapter for
 * clipDuration.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveHeartbeatSessionRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveHeartbeatSessionRequestBody>() {
    /**
     * selectName returns the position of the matched name, and the when branches in fromJson are
     * numbered to match, so this order must not change without renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "uidType",
        "platformCode",
        "serviceCode",
        "connType",
        "clipType",
        "clipDuration",
        "channelCode",
        "programId")

    /**
     * Shared by the seven required String fields; a JSON null for any of them is turned into an
     * exception below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uid")

    /**
     * Only clipDuration is a Long, read through the adapter for the primitive long type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "clipDuration")

    /**
     * Same String type as stringAdapter but typed to allow null, so programId accepts a JSON null
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "programId")

    override fun fromJson(reader: JsonReader): LiveHeartbeatSessionRequestBody {
        var uid: String? = null
        var uidType: String? = null
        var platformCode: String? = null
        var serviceCode: String? = null
        var connType: String? = null
        var clipType: String? = null
        var clipDuration: Long? = null
        var channelCode: String? = null
        // programId has no required check: it stays null both when the key is absent and when it
        // is sent as null, and the two cases cannot be told apart afterwards.
        var programId: String? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> uidType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uidType", "uidType",
                    reader)
                2 -> platformCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformCode",
                    "platformCode", reader)
                3 -> serviceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceCode",
                    "serviceCode", reader)
                4 -> connType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connType",
                    "connType", reader)
                5 -> clipType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipType",
                    "clipType", reader)
                6 -> clipDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipDuration",
                    "clipDuration", reader)
                7 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
                    "channelCode", reader)
                8 -> programId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (selectName gives -1) are skipped along with their full value,
                    // so added fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required values are checked only here, in argument order; e.g. an object lacking both
        // connType and clipType fails on connType, the first missing one.
        return LiveHeartbeatSessionRequestBody(uid ?: throw Util.missingProperty("uid", "uid", reader),
            uidType ?: throw Util.missingProperty("uidType", "uidType", reader),
            platformCode ?: throw Util.missingProperty("platformCode", "platformCode", reader),
            serviceCode ?: throw Util.missingProperty("serviceCode", "serviceCode", reader),
            connType ?: throw Util.missingProperty("connType", "connType", reader),
            clipType ?: throw Util.missingProperty("clipType", "clipType", reader),
            clipDuration ?: throw Util.missingProperty("clipDuration", "clipDuration", reader),
            channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
            programId)
    }

    override fun toJson(writer: JsonWriter, value_: LiveHeartbeatSessionRequestBody?) {
        // A null body is refused; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        // With a writer that does not serialize nulls, which is Moshi's default, a null programId
        // drops both this name and its value from the output.
        writer.name("programId")
        nullableStringAdapter.toJson(writer, value_.programId)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is 21 characters for the prefix, 31 for the class name and 1 for the closing
        // parenthesis, so the builder never has to grow.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("LiveHeartbeatSessionRequestBody")
            append(')')
        }
    }

}
