package app.links

import app.layout4.LayoutScope
import runtime.EmptySlot

/**
 * Wraps the initial state in a Compose mutable state; parent is passed on to the runner.
 */
class StateScope(initialState: StateInit, val parent: StateScope?) {
    val state = runtime.ComposerHelper.mutableStateOf(initialState, EmptySlot.policy)

    /**
     * Returns Nothing, so it only suspends or throws and never completes normally.
     */
    suspend fun run(
        scope: LayoutScope,
        block: Function2<Any?, Any?, Any?>,
    ): Nothing {
        ScopeRunner.runBlock(
            scope, parent,
            ScopeBlock(block, this, null)
        )
    }
}
