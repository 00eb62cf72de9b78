package com.obnomex.feature.epg.presentation

/**
 * State before the first load, carrying no data.
 */
data object EpgInitialState : EpgViewModel.EpgUiState() {
    override fun toString(): String = "Initial"
}
