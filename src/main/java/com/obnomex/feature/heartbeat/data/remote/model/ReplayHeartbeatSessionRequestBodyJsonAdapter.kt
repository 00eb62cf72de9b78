/*
 * Maps ReplayHeartbeatSessionRequestBody to and from a JSON object with eleven keys using Moshi.
 * fromJson reads key by key into nullable locals through a String adapter, a nullable String
 * adapter and a Long adapter. After the closing brace it requires every key except
 * contentCustomerKey and builds the body. toJson writes all eleven keys in options order.
 * contentCustomerKey is the only property that may be null or absent, and its own adapter handles
 * it in both directions.
 */
package com.obnomex.feature.heartbeat.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReplayHeartbeatSessionRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplayHeartbeatSessionRequestBody>() {
    /**
     * selectName returns the position of a name in this list, which must stay in step with the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("uid", "uidType", "platformCode", "serviceCode", "connType", "contentCustomerKey",
            "programId", "clipId", "clipType", "clipDuration", "videoId")

    /**
     * This adapter is shared by the eight required text properties: uid, uidType, platformCode,
     * serviceCode, connType, programId, clipType and videoId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    /**
     * It uses the same String type as stringAdapter but is declared nullable, because it is meant
     * to carry a JSON null through as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "contentCustomerKey")

    /**
     * This long adapter is used for both clipId and clipDuration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "clipId")

    override fun fromJson(reader: JsonReader): ReplayHeartbeatSessionRequestBody {
        var uid: String? = null
        var uidType: String? = null
        var platformCode: String? = null
        var serviceCode: String? = null
        var connType: String? = null
        // Unlike the other locals, null is a valid final value here, and it results both from a
        // missing key and from an explicit JSON null.
        var contentCustomerKey: String? = null
        var programId: String? = null
        var clipId: Long? = null
        var clipType: String? = null
        var clipDuration: Long? = null
        var videoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1 and is skipped. For a matched key that appears twice, the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid",
                        reader)
                1 -> uidType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uidType",
                        "uidType", reader)
                2 -> platformCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platformCode",
                        "platformCode", reader)
                3 -> serviceCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceCode",
                        "serviceCode", reader)
                4 -> connType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("connType",
                        "connType", reader)
                // There is no null check here, so {"contentCustomerKey":null} yields null, exactly
                // as if the key were left out.
                5 -> contentCustomerKey = nullableStringAdapter.fromJson(reader)
                6 -> programId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("programId",
                        "programId", reader)
                7 -> clipId = longAdapter.fromJson(reader) ?: throw unexpectedNull("clipId", "clipId",
                        reader)
                8 -> clipType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clipType",
                        "clipType", reader)
                9 -> clipDuration = longAdapter.fromJson(reader) ?: throw unexpectedNull("clipDuration",
                        "clipDuration", reader)
                10 -> videoId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoId",
                        "videoId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's entire value, however deeply nested, so parsing
                    // continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // contentCustomerKey is passed through as it is. Every other local must be non-null, or
        // missingProperty throws for the first absent one in argument order.
        return ReplayHeartbeatSessionRequestBody(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                uidType = uidType ?: throw missingProperty("uidType", "uidType", reader),
                platformCode = platformCode ?: throw missingProperty("platformCode", "platformCode",
                        reader),
                serviceCode = serviceCode ?: throw missingProperty("serviceCode", "serviceCode",
                        reader),
                connType = connType ?: throw missingProperty("connType", "connType", reader),
                contentCustomerKey = contentCustomerKey,
                programId = programId ?: throw missingProperty("programId", "programId", reader),
                clipId = clipId ?: throw missingProperty("clipId", "clipId", reader),
                clipType = clipType ?: throw missingProperty("clipType", "clipType", reader),
                clipDuration = clipDuration ?: throw missingProperty("clipDuration", "clipDuration",
                        reader),
                videoId = videoId ?: throw missingProperty("videoId", "videoId", reader)
        )
    }

    /**
     * Writes all eleven keys in options order; a null body is refused unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReplayHeartbeatSessionRequestBody?) {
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
        writer.name("contentCustomerKey")
        // A null contentCustomerKey reaches the output only if the writer serializes nulls,
        // because Moshi's JsonWriter otherwise drops a name whose value is null.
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

    /**
     * The capacity 55 is the exact result length: 21 for the prefix with its parenthesis, 33 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ReplayHeartbeatSessionRequestBody").append(')')
    }
}
