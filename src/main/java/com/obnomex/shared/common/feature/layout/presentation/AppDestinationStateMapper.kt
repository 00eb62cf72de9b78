package com.obnomex.shared.common.feature.layout.presentation

import Hs.l_2
import Hs.o_2
import Hs.w_2
import kotlinx.coroutines.Dispatchers
import app.dispatch3.DispatchingCallback
import xs.f_2

/**
 * Fetch, mapping and state reduction all take this request's target or the request itself, so
 * every emitted state belongs to the request passed in.
 */
class AppDestinationStateMapper(private val viewModel: AppDestinationViewModel) :
    f_2<AppDestinationViewModel.DestinationRequest, us.m_2<Any>> {
    override fun apply(upstream: AppDestinationViewModel.DestinationRequest): us.m_2<Any> {
        val target = upstream.destination.target
        val layout = kotlinx.coroutines.rx3.rxSingle(Dispatchers.Default, FetchLayoutContinuation(viewModel, target, null))
        val mapped = o_2(o_2(layout, LayoutToResultMapper(viewModel)), AppDestinationMapper(viewModel))
        val result = l_2(mapped, FlashMessageConsumer(viewModel))
            .f(SuccessMapper(upstream))
        val states = w_2(result, DispatchingCallback(26, upstream, viewModel), null)
            .f(StateReducer(viewModel, upstream))
            .n()
        // The loading state is emitted before the mapped result
        return us.m_2.a(us.m_2.g(LoadingState), states)
    }
}
