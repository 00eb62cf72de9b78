/*
 * Supplies JwtJsonAdapter only for Success, with Moshi's next adapter for Success.Decoded to parse
 * the claims inside the token. For any other type it returns null, so Moshi keeps looking.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult.Success
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal class JwtJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(
        requestedType: Type,
        annotations: Set<Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        return when (requestedType) {
            Success::class.java -> {
                // The Success request's annotations are passed on to the Decoded lookup.
                val delegate: JsonAdapter<Success.Decoded> = moshi.nextAdapter(
                    this,
                    Success.Decoded::class.java,
                    annotations
                )

                JwtJsonAdapter(delegate = delegate)
            }

            else -> null
        }
    }
}
