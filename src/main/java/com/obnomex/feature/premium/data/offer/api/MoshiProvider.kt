package com.obnomex.feature.premium.data.offer.api

import com.squareup.moshi.Moshi

/**
 * The Moshi the offer server reads its responses and error bodies with, built on first use.
 */
object MoshiProvider {
    val moshi: Moshi by lazy { Moshi.Builder().build() }
}
