/*
 * Turns a layout request into a stream of view states: a Loading state first, then one state
 * reduced from the fetched layout or from the failure. The layout is fetched by a coroutine,
 * passed through two flat-mapping steps and a success side effect, then paired with the request,
 * so StateReducer gets both outcomes.
 */
package com.obnomex.shared.common.feature.layout.presentation

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import kotlinx.coroutines.Dispatchers
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import io.reactivex.rxjava3.functions.Function

class AppDestinationStateMapper(private val viewModel: AppDestinationViewModel) :
    Function<AppDestinationViewModel.Request, io.reactivex.rxjava3.core.Observable<Any>> {
    override fun apply(upstream: AppDestinationViewModel.Request): io.reactivex.rxjava3.core.Observable<Any> {
        val target = upstream.destination.target
        // rxSingle is cold, so the coroutine on the default dispatcher starts only when concat
        // subscribes to this source, after Loading has been emitted.
        val layout = kotlinx.coroutines.rx3.rxSingle(Dispatchers.Default, FetchLayoutContinuation(viewModel, target))
        // The first mapper's output is the second mapper's input.
        val mapped = SingleFlatMap(SingleFlatMap(layout, LayoutToResultMapper(viewModel)), AppDestinationMapper(viewModel))
        val result = SingleDoOnSuccess(mapped, FlashMessageConsumer(viewModel))
            .map(SuccessMapper(upstream))
        // A failed load is offered the downloads screen when the navigation has a Downloads entry
        val onError = Function<Throwable, AppDestinationViewModel.LayoutResult> { error ->
            val navigation = viewModel.isDownloadToGoEnabledUseCase.navigationStoreSupplier.state.value!!.navigation
            AppDestinationViewModel.LayoutResult.Error(upstream, error, FindNavigationEntryUseCase.findByTarget(navigation, Target.App.Downloads("main")) != null)
        }
        // The upstream error becomes an Error result, so the reducer runs on the failure path too.
        val states = SingleOnErrorReturn<AppDestinationViewModel.LayoutResult>(result, onError, null)
            .map(StateReducer(viewModel, upstream))
            .toObservable()
        // The loading state is emitted before the mapped result
        return io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(Loading), states)
    }
}
