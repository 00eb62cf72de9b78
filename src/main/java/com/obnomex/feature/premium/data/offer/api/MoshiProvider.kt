package com.obnomex.feature.premium.data.offer.api

import com.obnomex.utils.json.adapters.BigDecimalAdapter
import com.squareup.moshi.Moshi

/**
 * The Moshi the offer server reads its responses and error bodies with, built on first use.
 */
object MoshiProvider {
    val moshi: Moshi by lazy { Moshi.Builder().add(BigDecimalAdapter()).build() }
}
