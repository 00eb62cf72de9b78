package com.obnomex.feature.epg.presentation

/**
 * State before the program is first requested, carrying no data.
 */
data object ProgramInitialState : EpgProgramViewModel.ProgramUiState()
