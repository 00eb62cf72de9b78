package com.obnomex.feature.epg.domain.entity

/**
 * Time anchors offered above the guide: the current hour, and the previous and next ones.
 */
enum class EpgAnchorOptions {
    CURRENT,
    PREVIOUS,
    NEXT,
}
