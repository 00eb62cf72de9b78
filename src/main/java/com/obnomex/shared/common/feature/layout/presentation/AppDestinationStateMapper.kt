package com.obnomex.shared.common.feature.layout.presentation

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import kotlinx.coroutines.Dispatchers
import app.dispatch3.DispatchingCallback
import io.reactivex.rxjava3.functions.Function

/**
 * Fetch, mapping and state reduction all take this request's target or the request itself, so
 * every emitted state belongs to the request passed in.
 */
class AppDestinationStateMapper(private val viewModel: AppDestinationViewModel) :
    Function<AppDestinationViewModel.DestinationRequest, io.reactivex.rxjava3.core.Observable<Any>> {
    override fun apply(upstream: AppDestinationViewModel.DestinationRequest): io.reactivex.rxjava3.core.Observable<Any> {
        val target = upstream.destination.target
        val layout = kotlinx.coroutines.rx3.rxSingle(Dispatchers.Default, FetchLayoutContinuation(viewModel, target, null))
        val mapped = SingleFlatMap(SingleFlatMap(layout, LayoutToResultMapper(viewModel)), AppDestinationMapper(viewModel))
        val result = SingleDoOnSuccess(mapped, FlashMessageConsumer(viewModel))
            .map(SuccessMapper(upstream))
        val states = SingleOnErrorReturn(result, DispatchingCallback(26, upstream, viewModel), null)
            .map(StateReducer(viewModel, upstream))
            .toObservable()
        // The loading state is emitted before the mapped result
        return io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(LoadingState), states)
    }
}
