package com.obnomex.feature.epg.presentation

/**
 * State while a day is being loaded, carrying no data.
 */
data object EpgLoadingState : EpgViewModel.EpgUiState() {
    override fun toString(): String = "Loading"
}
