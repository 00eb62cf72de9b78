/*
 * Turns a JWT string into a Success that holds both the raw token and its decoded claims, and
 * writes back only the raw token.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult.Success
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.ByteString.Companion.decodeBase64

internal class JwtJsonAdapter internal constructor(
    private val delegate: JsonAdapter<Success.Decoded>
) : JsonAdapter<Success>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Success? = reader.nextString()?.let { jwtTokenString ->
        // The claims are the second dot-separated part of the token.
        val encodedClaims = jwtTokenString.split('.')[1]

        // decodeBase64 returns null on input that is not Base64, which makes fromJson return null
        // rather than throw.
        val decodedJwtTokenString = encodedClaims.decodeBase64()

        // The claims JSON text goes to the delegate, and a null from it also gives null.
        decodedJwtTokenString?.utf8()?.let { jwtTokenStringSource ->
            delegate.fromJson(jwtTokenStringSource)?.let { decoded -> Success(jwtTokenString, decoded) }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Success?) {
        // A null value writes JSON null.
        writer.value(value?.rawString)
    }

    companion object
}
