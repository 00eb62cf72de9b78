/*
 * Converts ReplayHeartbeatSessionRequestBody to and from a JSON object for Moshi. Keys may arrive
 * in any order when reading, but they are always written in a fixed order. Three delegate adapters
 * are resolved once from the Moshi instance passed in: one for required strings, one for the
 * nullable contentCustomerKey, and one for the two Long fields. fromJson gathers values into
 * nullable locals and rejects explicit nulls as they arrive. It then rejects absent keys after the
 * object closes, and only then builds the data class.
 */
package com.obnomex.feature.player.data.heartbeat.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplayHeartbeatSessionRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplayHeartbeatSessionRequestBody>() {

    /**
     * A key's position in this list is the branch number that selectName returns in fromJson, so
     * inserting or reordering a name here means renumbering the when branches. A key not in the
     * list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "uid",
            "uidType",
            "platformCode",
            "serviceCode",
            "connType",
            "contentCustomerKey",
            "programId",
            "clipId",
            "clipType",
            "clipDuration",
            "videoId"
        )

    /**
     * Shared by the eight required String properties. The last argument names a property only for
     * error reporting, so it does not limit this adapter to uid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "uid")

    /**
     * Same String type, but a null result is accepted, because contentCustomerKey is the only
     * nullable property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "contentCustomerKey")

    /**
     * Built for the primitive long type and shared by clipId and clipDuration. Their results land
     * in boxed nullable locals in fromJson, so a never-seen key can still be told apart.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "clipId")

    /**
     * Every local starts null, so after the loop null means the key never appeared. A duplicate
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ReplayHeartbeatSessionRequestBody {
        var uid: String? = null
        var uidType: String? = null
        var platformCode: String? = null
        var serviceCode: String? = null
        var connType: String? = null
        var contentCustomerKey: String? = null
        var programId: String? = null
        var clipId: Long? = null
        var clipType: String? = null
        var clipDuration: Long? = null
        var videoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "clipId" is at index 7 in options and so reaches the clipId
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, naming both the property and
                    // the JSON key. This is kept separate from the missing-key error raised after
                    // the loop.
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    uidType = stringAdapter.fromJson(reader)
                    if (uidType == null) {
                        throw Util.unexpectedNull("uidType", "uidType", reader)
                    }
                }
                2 -> {
                    platformCode = stringAdapter.fromJson(reader)
                    if (platformCode == null) {
                        throw Util.unexpectedNull("platformCode", "platformCode", reader)
                    }
                }
                3 -> {
                    serviceCode = stringAdapter.fromJson(reader)
                    if (serviceCode == null) {
                        throw Util.unexpectedNull("serviceCode", "serviceCode", reader)
                    }
                }
                4 -> {
                    connType = stringAdapter.fromJson(reader)
                    if (connType == null) {
                        throw Util.unexpectedNull("connType", "connType", reader)
                    }
                }
                5 -> {
                    // No null check here, so a JSON null leaves contentCustomerKey null, exactly
                    // as an absent key does.
                    contentCustomerKey = nullableStringAdapter.fromJson(reader)

                }
                6 -> {
                    programId = stringAdapter.fromJson(reader)
                    if (programId == null) {
                        throw Util.unexpectedNull("programId", "programId", reader)
                    }
                }
                7 -> {
                    clipId = longAdapter.fromJson(reader)
                    if (clipId == null) {
                        throw Util.unexpectedNull("clipId", "clipId", reader)
                    }
                }
                8 -> {
                    clipType = stringAdapter.fromJson(reader)
                    if (clipType == null) {
                        throw Util.unexpectedNull("clipType", "clipType", reader)
                    }
                }
                9 -> {
                    clipDuration = longAdapter.fromJson(reader)
                    if (clipDuration == null) {
                        throw Util.unexpectedNull("clipDuration", "clipDuration", reader)
                    }
                }
                10 -> {
                    videoId = stringAdapter.fromJson(reader)
                    if (videoId == null) {
                        throw Util.unexpectedNull("videoId", "videoId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name, or the next selectName would
                    // meet a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here means its key was absent, and missingProperty is
        // thrown. Arguments are checked in the order written, so for {"uid":"a"} the error names
        // uidType.
        return ReplayHeartbeatSessionRequestBody(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            uidType = uidType ?: throw Util.missingProperty("uidType", "uidType", reader),
            platformCode = platformCode ?: throw Util.missingProperty("platformCode",
                    "platformCode", reader),
            serviceCode = serviceCode ?: throw Util.missingProperty("serviceCode", "serviceCode",
                    reader),
            connType = connType ?: throw Util.missingProperty("connType", "connType", reader),
            contentCustomerKey = contentCustomerKey,
            programId = programId ?: throw Util.missingProperty("programId", "programId", reader),
            clipId = clipId ?: throw Util.missingProperty("clipId", "clipId", reader),
            clipType = clipType ?: throw Util.missingProperty("clipType", "clipType", reader),
            clipDuration = clipDuration ?: throw Util.missingProperty("clipDuration",
                    "clipDuration", reader),
            videoId = videoId ?: throw Util.missingProperty("videoId", "videoId", reader)
        )
    }

    /**
     * Only non-null values are accepted. A null is rejected with an exception instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ReplayHeartbeatSessionRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in declaration order, whatever order fromJson accepted them in.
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
        writer.name("contentCustomerKey")
        nullableStringAdapter.toJson(writer, value_.contentCustomerKey)
        writer.name("programId")
        stringAdapter.toJson(writer, value_.programId)
        writer.name("clipId")
        longAdapter.toJson(writer, value_.clipId)
        writer.name("clipType")
        stringAdapter.toJson(writer, value_.clipType)
        writer.name("clipDuration")
        longAdapter.toJson(writer, value_.clipDuration)
        writer.name("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.endObject()
    }

    override fun toString(): String {
        // 55 is the initial builder capacity and exactly fits the result: 21 characters for the
        // prefix, 33 for the class name and 1 for the closing parenthesis.
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("ReplayHeartbeatSessionRequestBody")
            append(')')
        }
    }
}
