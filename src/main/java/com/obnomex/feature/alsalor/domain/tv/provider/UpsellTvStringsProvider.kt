package com.obnomex.feature.alsalor.domain.tv.provider

/**
 * Strings of the TV upsell screens. The bound implementation is read through its own type.
 */
interface UpsellTvStringsProvider
