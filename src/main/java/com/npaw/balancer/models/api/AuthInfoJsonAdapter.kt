/*
 * Converts AuthInfo to and from JSON with Moshi, mapping the snake_case keys to the Kotlin
 * properties. Reading collects each field into a nullable local and skips unknown keys. It then
 * builds the object, throwing if either boolean is absent or null. Writing emits all seven keys in
 * a fixed order. Nested objects and strings are delegated to adapters obtained from the Moshi
 * instance once, at construction.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthInfo>() {

    /**
     * The position of each name here is the index selectName returns below, so reordering this
     * list requires changing the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "enabled",
        "authenticate_probes",
        "signed_url_info",
        "error_info",
        "generator",
        "url",
        "auth_action_info",
    )

    /**
     * One boolean adapter serves both enabled and authenticate_probes; the last argument only
     * names the property in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableSignedUrlInfoAdapter: JsonAdapter<SignedUrlInfo?> =
        moshi.adapter(SignedUrlInfo::class.java, emptySet(), "signedUrlInfo")

    private val nullableSignedUrlErrorInfoAdapter: JsonAdapter<SignedUrlErrorInfo?> =
        moshi.adapter(SignedUrlErrorInfo::class.java, emptySet(), "errorInfo")

    /**
     * Shared by generator, url and auth_action_info.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "generator")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("AuthInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): AuthInfo {
        var _reader = reader

        _reader.beginObject()
        // Locals start as null, so after the loop a null boolean means its key never appeared. A
        // duplicated key simply overwrites the earlier value.
        var enabled: Boolean? = null
        var authenticateProbes: Boolean? = null
        var signedUrlInfo: SignedUrlInfo? = null
        var errorInfo: SignedUrlErrorInfo? = null
        var generator: String? = null
        var url: String? = null
        var authActionInfo: String? = null

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null for a required flag fails here at once, while an absent
                // key fails later with missingProperty.
                0 -> enabled = booleanAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", _reader)

                1 -> authenticateProbes = booleanAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("authenticateProbes", "authenticate_probes", _reader)

                // The optional fields accept a JSON null and keep it.
                2 -> signedUrlInfo = nullableSignedUrlInfoAdapter.fromJson(_reader)
                3 -> errorInfo = nullableSignedUrlErrorInfoAdapter.fromJson(_reader)
                4 -> generator = nullableStringAdapter.fromJson(_reader)
                5 -> url = nullableStringAdapter.fromJson(_reader)
                6 -> authActionInfo = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Keys not in options yield -1. Both the name and the value are skipped so the
                    // reader is positioned at the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {"enabled":true} without authenticate_probes throws missingProperty for
        // authenticateProbes, and the five optional fields left unread become null.
        return AuthInfo(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", _reader),
            authenticateProbes = authenticateProbes ?: throw Util.missingProperty(
                "authenticateProbes",
                "authenticate_probes",
                _reader,
            ),
            signedUrlInfo = signedUrlInfo,
            errorInfo = errorInfo,
            generator = generator,
            url = url,
            authActionInfo = authActionInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthInfo?) {
        // A null AuthInfo is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("authenticate_probes")
        booleanAdapter.toJson(writer, value_.authenticateProbes)
        writer.name("signed_url_info")
        // Null optional fields also go through their adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableSignedUrlInfoAdapter.toJson(writer, value_.signedUrlInfo)
        writer.name("error_info")
        nullableSignedUrlErrorInfoAdapter.toJson(writer, value_.errorInfo)
        writer.name("generator")
        nullableStringAdapter.toJson(writer, value_.generator)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("auth_action_info")
        nullableStringAdapter.toJson(writer, value_.authActionInfo)
        writer.endObject()
    }
}
