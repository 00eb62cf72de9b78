/*
 * Moshi qualifier that routes a millisecond Long through the seconds-based date adapters.
 */
package com.obnomex.feature.premium.data.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class DateInSeconds
