package com.obnomex.shared.common.feature.layout.presentation

import Hs.l_2
import Hs.o_2
import Hs.w_2
import Pu.N_2
import Xu.m_2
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
        val layout = m_2.m0(N_2.a, FetchLayoutContinuation(viewModel, target, null))
        val mapped = o_2(o_2(layout, LayoutToResultMapper(viewModel)), AppDestinationMapper(viewModel))
        val result = l_2(mapped, FlashMessageConsumer(viewModel))
            .f(SuccessMapper(upstream))
        val states = w_2(result, DispatchingCallback(26, upstream, viewModel), null)
            .f(StateReducer(viewModel, upstream))
            .n()
        // The loading state is emitted before the mapped result
        return io.reactivex.rxjava3.core.Observable.a(io.reactivex.rxjava3.core.Observable.g(LoadingState), states)
    }
}
