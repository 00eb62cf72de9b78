/*
 * Holds the latest config state with its load time in a BehaviorSubject, publishes it to observers
 * and decides when a reload is due. stateObservable maps each stored State through
 * ConfigStateSelector and drops consecutive duplicates. currentState reads the subject's latest
 * value directly and stays null until a State is pushed into store.
 */
package com.obnomex.component.config.domain.state

import android.os.SystemClock
import app.config5.ConfigState
import app.config5.ConfigStateConsumer
import app.config5.ConfigStateSupplier
import com.obnomex.utils.time.ElapsedRealtime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ConfigStateStore @Inject constructor(private val elapsedRealtime: ElapsedRealtime) : ConfigStateSupplier, ConfigStateConsumer {

    companion object {
        /**
         * Config key whose value, in seconds, is added to the load time to get the reload
         * deadline.
         */
        const val RELOAD_TIME_KEY_NAME = "applaunchReloadTime"
    }

    /**
     * Writers push State here; new subscribers get only the most recent item.
     */
    val store = io.reactivex.rxjava3.subjects.BehaviorSubject.create<State>()

    override val stateObservable = store.map(ConfigStateSelector.INSTANCE).distinctUntilChanged().cast(ConfigState::class.java)

    override val currentState get() = store.value?.configState

    data class State(@JvmField val loadTimeMillis: Long, @JvmField val configState: ConfigState)

    // Reloads when nothing is stored yet or when the configured reload delay has elapsed.
    override fun shouldReload(): Boolean =
            when (val state = store.value) {
                /**
                 * Example: loadTimeMillis 10000 and a reload time of 60 give a deadline of 70000,
                 * so a reload is due once elapsed realtime exceeds 70000 ms.
                 */
                null -> true
                else -> SystemClock.elapsedRealtime() > (state.loadTimeMillis +
                        TimeUnit.SECONDS.toMillis(
                                state.configState.configValues.getValue(RELOAD_TIME_KEY_NAME).toLong()
                        ))
            }
}
