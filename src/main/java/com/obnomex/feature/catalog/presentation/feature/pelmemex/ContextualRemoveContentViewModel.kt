/*
 * Queues remove requests and turns them one at a time into result states that are published
 * through LiveData. Each RemovedItem pushed into itemSubject goes through RemoveItemMapper by
 * concatMap, so requests are handled in the order they arrive. Any stream error becomes
 * ResultState.Error through ErrorMapper, and onErrorReturn then completes the stream.
 */
package com.obnomex.feature.catalog.presentation.feature.pelmemex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.feature.catalog.domain.feature.pelmemex.usecase.RemoveFromPelmeMexUseCase

import javax.inject.Inject

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

import app.lifecycle.ErrorConsumer

/**
 * @param removeUseCase Use case to remove content from continuous watching
 */
class ContextualRemoveContentViewModel @Inject constructor(
    val removeUseCase: RemoveFromPelmeMexUseCase
) : ViewModel() {

    data class RemovedItem(val blockId: String, val item: Item, val contentId: String)

    sealed class ResultState {
        data class Error(val t: Throwable) : ResultState()
    }

    val itemSubject = PublishSubject.create<RemovedItem>()

    val disposables = CompositeDisposable()

    /**
     * The subscription starts while the view model is being constructed, so disposables must
     * already be initialised; it is declared above for that reason.
     */
    val state: MutableLiveData<ResultState> = MutableLiveData<ResultState>().also { liveData ->
        disposables.add(
            itemSubject
                .concatMap(RemoveItemMapper(this))
                .onErrorReturn(ErrorMapper)
                .subscribe({ value -> liveData.value = value }, ErrorConsumer.DEFAULT_HANDLER)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending removals once the view model is cleared.
        disposables.clear()
    }
}
