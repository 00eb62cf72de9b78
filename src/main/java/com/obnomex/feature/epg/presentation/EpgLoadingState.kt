package com.obnomex.feature.epg.presentation

/**
 * Loading state of the guide, carrying no data.
 */
data object EpgLoadingState : EpgViewModel.EpgUiState()
