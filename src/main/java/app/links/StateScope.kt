/*
 * Holds one observable state value, compared structurally, with a link to a parent scope, and runs
 * blocks through ScopeRunner.
 */
package app.links

import app.layout4.LayoutScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
class StateScope(initialState: StateInit, val parent: StateScope?) {
    val state = mutableStateOf(initialState, structuralEqualityPolicy())

    suspend fun run(
        scope: LayoutScope,
        block: Function2<Any?, Any?, Any?>,
    ): Nothing {
        // The Nothing return type means run never completes normally.
        ScopeRunner.runBlock(
            scope, parent,
            ScopeBlock(block, this, null)
        )
    }
}
