package com.obnomex.feature.player.domain.ad

/**
 * The kind of an ad break. [value] is the name reported to the ad tagging plans.
 */
enum class AdType(val value: String) {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    JINGLE("jingle"),
    DAI("dai"),
    UNKNOWN("unknown"),
}
