/*
 * The program screen's error state as a singleton; equals matches any ProgramErrorState, with a
 * fixed hash and the text "Error".
 */
package com.obnomex.feature.epg.presentation

object ProgramErrorState : EpgProgramViewModel.ProgramUiState() {
    override fun equals(other: Any?): Boolean = this === other || other is ProgramErrorState

    override fun hashCode(): Int = -302069708

    override fun toString(): String = "Error"
}
