package com.obnomex.feature.consent.device

/**
 * Whether the consent flow must open on its main screen or may skip it.
 */
enum class EntryScreenHint {
    MUST_SHOW_MAIN,
    CAN_SKIP_MAIN,
}
