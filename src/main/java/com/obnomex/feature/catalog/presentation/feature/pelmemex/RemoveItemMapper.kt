package com.obnomex.feature.catalog.presentation.feature.pelmemex

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The Kotlin form of RemoveFromPelmeMexFunction: a removed item becomes its removal through the view model's use case
 * (answered on the main thread, where the state's LiveData is set): loading, then dismissed once removed; a failure goes
 * on to ErrorMapper.
 */
internal class RemoveItemMapper(private val viewModel: ContextualRemoveContentViewModel) :
    Function<ContextualRemoveContentViewModel.RemovedItem, ObservableSource<ContextualRemoveContentViewModel.ResultState>> {
    override fun apply(removed: ContextualRemoveContentViewModel.RemovedItem): ObservableSource<ContextualRemoveContentViewModel.ResultState> =
        viewModel.removeUseCase.execute(removed.blockId, removed.item, removed.contentId)
            .andThen(Observable.just<ContextualRemoveContentViewModel.ResultState>(RemoveContentDismissed))
            .startWithItem(RemoveContentLoading)
}
