/*
 * Loads a static content page and reports progress through uiState. loadPage sets Loading at once,
 * then fetches on the io dispatcher inside viewModelScope, so the fetch is cancelled with the
 * ViewModel.
 */
package com.obnomex.feature.staticcontent.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import deeplink.DeepLinkResolver as DeepLinkMatcher
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import staticcontent.GetStaticContentUseCase
import state.UiState
import javax.inject.Inject

class StaticContentViewModel @Inject constructor(
    private val getStaticContent: GetStaticContentUseCase,
    private val dispatcher: DispatcherProvider,
    private val deepLinkMatcher: DeepLinkMatcher
) : ViewModel() {

    val uiState = MutableLiveData<UiState>(UiState.Idle)
    val events = MutableLiveData<Event>()

    val deepLinkDestinations = listOf(
        DeepLinkDestination.AccessibilityActionPlan
    )

    fun loadPage(pageId: String) {
        // setValue runs on the calling thread, which must be the main thread, so observers see
        // Loading before the fetch begins.
        uiState.value = UiState.Loading
        viewModelScope.launch(dispatcher.io) {
            try {
                getStaticContent(pageId)
                    .let(UiState::Content)
            } catch (e: Exception) {
                // Any exception from the use case becomes Error; postValue is used because this
                // runs off the main thread.
                UiState.Error
            }.let { uiState.postValue(it) }
        }
    }
}
