/*
 * Converts HeartbeatSessionData to and from JSON with Moshi. fromJson matches each key against a
 * fixed name list and hands its value to a String or Long adapter. toJson writes all eleven fields
 * in that same list order. Only uid and uidType must be present and non-null; unknown keys are
 * skipped.
 */
package com.obnomex.feature.heartbeat.domain.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeartbeatSessionDataJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatSessionData>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on
     * serviceCode being 0 through contentCustomerKey being 10.
     */
    private val fieldNames: JsonReader.Options = JsonReader.Options.of("serviceCode", "channelCode", "platformCode", "videoId", "clipType", "clipId", "clipDuration", "programId", "uid", "uidType", "contentCustomerKey")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceCode")

    /**
     * javaObjectType requests boxed Long, so clipId and clipDuration can come back as null instead
     * of a primitive.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "clipId")

    /**
     * Used only for uid and uidType, where a JSON null is turned into an exception rather than
     * stored.
     */
    private val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")
    override fun fromJson(reader: JsonReader): HeartbeatSessionData {
        // Every local starts as null, so a key that never appears leaves its field null; if a key
        // repeats, the later value overwrites the earlier one.
        var serviceCode: String? = null
        var channelCode: String? = null
        var platformCode: String? = null
        var videoId: String? = null
        var clipType: String? = null
        var clipId: Long? = null
        var clipDuration: Long? = null
        var programId: String? = null
        var uid: String? = null
        var uidType: String? = null
        var contentCustomerKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                -1 -> {
                    // Index -1 means the key is not in fieldNames, so both the key and its whole
                    // value, even a nested object, are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> serviceCode = stringAdapter.fromJson(reader)
                1 -> channelCode = stringAdapter.fromJson(reader)
                2 -> platformCode = stringAdapter.fromJson(reader)
                3 -> videoId = stringAdapter.fromJson(reader)
                4 -> clipType = stringAdapter.fromJson(reader)
                5 -> clipId = longAdapter.fromJson(reader)
                6 -> clipDuration = longAdapter.fromJson(reader)
                7 -> programId = stringAdapter.fromJson(reader)
                // An explicit "uid": null fails here with unexpectedNull, while a missing uid key
                // only fails later, when the object is built.
                8 -> uid = uidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)

                9 -> uidType = uidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uidType", "uidType", reader)

                10 -> contentCustomerKey = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are caught here, so {"uidType":"x"} throws missingProperty for
        // uid.
        return HeartbeatSessionData(
            serviceCode = serviceCode,
            channelCode = channelCode,
            platformCode = platformCode,
            videoId = videoId,
            clipType = clipType,
            clipId = clipId,
            clipDuration = clipDuration,
            programId = programId,
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            uidType = uidType ?: throw Util.missingProperty("uidType", "uidType", reader),
            contentCustomerKey = contentCustomerKey
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatSessionData?) {
        // This adapter rejects a null value outright; writing a nullable value needs the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Optional fields are passed to their adapters even when null, so each key is written in
        // the same order that fromJson expects.
        writer.name("serviceCode")
        stringAdapter.toJson(writer, value_.serviceCode)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("platformCode")
        stringAdapter.toJson(writer, value_.platformCode)
        writer.name("videoId")
        stringAdapter.toJson(writer, value_.videoId)
        writer.name("clipType")
        stringAdapter.toJson(writer, value_.clipType)
        writer.name("clipId")
        longAdapter.toJson(writer, value_.clipId)
        writer.name("clipDuration")
        longAdapter.toJson(writer, value_.clipDuration)
        writer.name("programId")
        stringAdapter.toJson(writer, value_.programId)
        writer.name("uid")
        uidAdapter.toJson(writer, value_.uid)
        writer.name("uidType")
        uidAdapter.toJson(writer, value_.uidType)
        writer.name("contentCustomerKey")
        stringAdapter.toJson(writer, value_.contentCustomerKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("HeartbeatSessionData").append(')') }
}
