/*
 * Moshi adapter turning a @StringRatio string into its quotient as a Float; converting back always
 * throws NotImplementedError.
 */
package com.obnomex.utils.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

public class RatioJsonAdapter {
    @FromJson
    @StringRatio
    public fun fromJson(ratio: String): Float {
        val a: Float
        val b: Float
        try {
            // Splits on ':' or '/', so "16:9" and "16/9" both give about 1.78; parts after the
            // second are ignored.
            val parts = ratio.split(':', '/')
            a = parts[0].toFloat()
            b = parts[1].toFloat()
            if (b == 0f) {
                throw IllegalArgumentException("Ratio denominator must not be zero.")
            }
        } catch (e: Exception) {
            // A missing part, a non-numeric part or a zero denominator all end up as this one
            // exception.
            throw IllegalArgumentException(
                "Ratio must be of the form a:b with a and b integers.", e
            )
        }
        return a / b
    }

    @ToJson
    public fun toJson(@StringRatio ratio: Float): String =
        throw NotImplementedError("Can't convert back from a float to a ratio")
}
