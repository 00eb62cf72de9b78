package sleepstate

/**
 * The sleep mode chosen by the user; None while no sleep timer runs.
 */
sealed interface SleepModeState {
    data object None : SleepModeState
}
