package com.obnomex.feature.epg.presentation

/**
 * A one-shot event of the program screen, delivered once through EpgProgramViewModel.pendingEvents.
 */
sealed class PendingEvent
