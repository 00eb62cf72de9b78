/*
 * Wraps any throwable from the removal stream in ResultState.Error, so onErrorReturn can emit it
 * as the final state.
 */
package com.obnomex.feature.catalog.presentation.feature.pelmemex

import io.reactivex.rxjava3.functions.Function

internal object ErrorMapper : Function<Throwable, ContextualRemoveContentViewModel.ResultState> {
    override fun apply(e: Throwable): ContextualRemoveContentViewModel.ResultState =
        ContextualRemoveContentViewModel.ResultState.Error(e)
}
