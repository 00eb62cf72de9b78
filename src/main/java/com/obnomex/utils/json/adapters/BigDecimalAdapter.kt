/*
 * Moshi adapter converting JSON strings to BigDecimal through its string constructor and back with
 * toString.
 */
package com.obnomex.utils.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

public class BigDecimalAdapter {
    @FromJson
    public fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    public fun toJson(value: BigDecimal): String = value.toString()
}
