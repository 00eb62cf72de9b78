package com.obnomex.feature.epg.presentation

/**
 * State before the guide is first requested, carrying no data.
 */
data object EpgInitialState : EpgViewModel.EpgUiState()
