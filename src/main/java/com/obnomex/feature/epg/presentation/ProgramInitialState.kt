package com.obnomex.feature.epg.presentation

/**
 * State before the first load carrying no data; equality by type, like the loading and error
 * states.
 */
data object ProgramInitialState : EpgProgramViewModel.ProgramUiState() {
    override fun toString(): String = "Initial"
}
