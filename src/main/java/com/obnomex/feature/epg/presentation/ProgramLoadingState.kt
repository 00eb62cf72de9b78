/*
 * The program screen's loading state as a singleton; equals matches any ProgramLoadingState, with
 * a fixed hash and the text "Loading".
 */
package com.obnomex.feature.epg.presentation

object ProgramLoadingState : EpgProgramViewModel.ProgramUiState() {
    override fun equals(other: Any?): Boolean = this === other || other is ProgramLoadingState

    override fun hashCode(): Int = -710542232

    override fun toString(): String = "Loading"
}
