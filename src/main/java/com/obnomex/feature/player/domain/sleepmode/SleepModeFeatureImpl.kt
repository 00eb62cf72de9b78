/*
 * Holds the sleep-mode feature's shared state as one injected instance. Remaining time and the
 * current sleep-mode state are exposed read-only as state flows backed by private mutable flows.
 * The timer options, listener and timer are plain mutable fields that other code sets.
 */
package com.obnomex.feature.player.domain.sleepmode

import app.sleepmode.SleepModeFeature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import android.os.CountDownTimer

import listener.SleepModeTimerStatusListener

import sleepstate.SleepModeState

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SleepModeFeatureImpl @Inject constructor() : SleepModeFeature {

    /**
     * Starts at 0, the same value reset restores.
     */
    private val _remainingTimeStateFlow = MutableStateFlow(0L)
    override val remainingTimeStateFlow: StateFlow<Long> = _remainingTimeStateFlow.asStateFlow()
    private val _sleepModeStateFlow = MutableStateFlow<SleepModeState>(SleepModeState.None)
    override val sleepModeStateFlow: StateFlow<SleepModeState> = _sleepModeStateFlow.asStateFlow()

    override var timerOptions: List<Int> = emptyList()
    override var listener: SleepModeTimerStatusListener? = null
    internal var timer: CountDownTimer? = null

    /**
     * Puts both flows back to their starting values, 0 and None. It leaves the timer, listener and
     * timer options as they are.
     */
    internal fun reset() {
        _remainingTimeStateFlow.value = 0L
        _sleepModeStateFlow.value = SleepModeState.None
    }
}
