package app.config5

import io.reactivex.rxjava3.core.Observable

/**
 * Read side of the config state store.
 */
interface ConfigStateSupplier {
    /** Emits each distinct config state once one is stored. */
    val stateObservable: Observable<ConfigState>

    /** The config state stored last, or null before the first load. */
    val currentState: ConfigState?

    /** True when no state is stored yet or the stored one is older than its reload time. */
    fun shouldReload(): Boolean
}
