/*
 * Holds profile list state for the screen. uiState starts as ProfileListLoading, and a
 * ProfileLoadLauncher that is given this ViewModel starts loading as soon as the ViewModel is
 * built.
 */
package com.obnomex.feature.profile.presentation.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import profile.list.ProfileListEvent as ProfileListViewModelEvent
import profile.list.ProfileListLoading
import profile.list.ProfileListState as ProfileListUiState
import profile.list.ProfileLoadLauncher
import profile.list.ProfileListResourceProvider
import javax.inject.Inject

class ProfileListViewModel @Inject constructor(
    getProfileList: GetProfileListUseCase,
    resourceManager: ProfileListResourceProvider,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    val profileListUseCase = getProfileList
    val resourceProvider = resourceManager
    val dispatcherProvider = dispatcherProvider

    /**
     * The shared flow has no replay, so an event emitted while nobody collects is not delivered
     * later.
     */
    val events: MutableSharedFlow<ProfileListViewModelEvent> =
        MutableSharedFlow<ProfileListViewModelEvent>()
    val uiState: MutableStateFlow<ProfileListUiState> =
        MutableStateFlow<ProfileListUiState>(ProfileListLoading)

    /**
     * The init block comes after every property, so the launcher sees initialized flows and
     * dependencies; the job is cancelled when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            ProfileLoadLauncher(this@ProfileListViewModel).load()
        }
    }

}
