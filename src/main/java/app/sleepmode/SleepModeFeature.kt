package app.sleepmode

import kotlinx.coroutines.flow.StateFlow
import listener.SleepModeTimerStatusListener
import sleepstate.SleepModeState

/**
 * The sleep timer of the player: the time left and the sleep mode chosen, the timer durations
 * offered, and the listener told about the timer.
 */
interface SleepModeFeature {
    val remainingTimeStateFlow: StateFlow<Long>

    val sleepModeStateFlow: StateFlow<SleepModeState>

    var timerOptions: List<Int>

    var listener: SleepModeTimerStatusListener?
}
