package com.obnomex.feature.epg.domain.entity

/**
 * The weeks the EPG date picker offers, in order: stepping goes to the previous or next entry.
 */
enum class EpgDatePickerOptions {
    LAST_WEEK,
    THIS_WEEK,
    NEXT_WEEK,
}
