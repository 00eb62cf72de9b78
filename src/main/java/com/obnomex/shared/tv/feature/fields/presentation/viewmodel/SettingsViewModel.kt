/*
 * Holds the settings screen state as a StateFlow that starts at Loading. One init block watches
 * the selected profile id, the profile list and the signed-in user id. Once a list exists, it
 * joins them with the navigation groups so that buildContent yields each new Content. The other
 * init block feeds those inputs: the profile store sets the selected id, and each user's profile
 * fetches fill the list. All collection runs in viewModelScope, so it stops when the view model is
 * cleared.
 */
package com.obnomex.shared.tv.feature.fields.presentation.viewmodel

import android.net.Uri
import app.core2.Result
import com.obnomex.feature.profile.domain.model.Profile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase
import com.obnomex.feature.debugmenu.domain.usecase.ShouldEnableDebugMenuUseCase
import com.obnomex.feature.profile.data.mapper.ProfileMapper
import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.feature.profile.domain.list.usecase.GetProfileListUseCase
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import profile.ProfileFeatureConfig
import com.obnomex.component.profile.ProfileStoreSupplier
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import com.obnomex.utils.user.store.UserSupplier
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SettingsViewModel @Inject constructor(
    internal val profileFeatureConfig: ProfileFeatureConfig,
    private val profileStoreSupplier: ProfileStoreSupplier,
    internal val userSupplier: UserSupplier,
    private val getProfileListUseCase: GetProfileListUseCase,
    internal val shouldEnableDebugMenu: ShouldEnableDebugMenuUseCase,
    internal val navigationEntryUseCase: GetNavigationEntryUseCase,
    private val profileTaggingPlan: ProfileTaggingPlan,
    private val mapper: ProfileMapper
) : ViewModel() {

    sealed class ViewState {
        /**
         * Content is not a data class, so two builds with equal fields still count as different
         * states, and each one reaches the state collectors.
         */
        class Content(
            val profileName: String?,
            val avatarUri: Uri?,
            val items: List<NavigationGroup>,
            val debugMenuEnabled: Boolean,
            val profilesGateEnabled: Boolean,
        ) : ViewState()
        data object Loading : ViewState()
    }

    val events = MutableLiveData<Unit>()
    private val disposables = CompositeDisposable()
    private val selectedProfileId = MutableStateFlow<String?>(null)
    /**
     * Null means no list has loaded yet and keeps the state at Loading; an empty list counts as
     * loaded.
     */
    private val profiles = MutableStateFlow<List<ProfileEntity>?>(null)
    /** The signed-in user's id (null when nobody is signed in): a sign-in or sign-out rebuilds the content. */
    private val userId = userSupplier.stateFlow.map { userSupplier.user?.id }.distinctUntilChanged()
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state: StateFlow<ViewState> = mutableState

    init {
        // combine waits until each of the three sources has a value. The user id is dropped from
        // the pair but still reruns the chain when it changes, and transformLatest cancels the
        // previous inner flow on each new pair.
        viewModelScope.launch {
            @OptIn(ExperimentalCoroutinesApi::class)
            combine(
                selectedProfileId,
                profiles,
                userId,
            ) { profileId, profileList, _ ->
                profileId to profileList
            }
                // Rebuilds the content whenever the selected profile or the profile list changes
                .transformLatest { (profileId, profileList) ->
                    if (profileList == null) {
                        emit(ViewState.Loading)
                    } else {
                        emitAll(
                            combine(
                                flowOf(profileId),
                                flowOf(profileList),
                                navigationEntryUseCase(),
                            ) { id, entities, navigationGroups ->
                                buildContent(
                                    selectedProfileId = id,
                                    profiles = entities,
                                    navigationGroups = navigationGroups,
                                )
                            }.onStart {
                                // Loading is emitted first so that old Content is not shown while
                                // the navigation groups for the new pair are awaited.
                                emit(ViewState.Loading)
                            }
                        )
                    }
                }
                .collect {
                    // Loading is a data object, so writing it again while the state is already
                    // Loading does not notify collectors.
                    mutableState.value = it
                }
        }
    }

    init {
        // The selected profile follows the profile store ("" when none is selected).
        viewModelScope.launch {
            // For example, an id of "" becomes null, which matches no profile in buildContent.
            profileStoreSupplier.profileIdFlow().collect { selectedProfileId.value = it.ifEmpty { null } }
        }
        // The list follows the signed-in user's profiles, fetched for each user (the flow is
        // built for the user signed in when it is asked for) and on each refresh. A failure (no
        // user signed in) gives an empty list, so the content is built from the user alone rather
        // than staying in Loading.
        viewModelScope.launch {
            // collectLatest cancels the previous user's fetch when the id changes, so a slow
            // result for an old user cannot overwrite the new user's list.
            userId.collectLatest {
                getProfileListUseCase.profileRepository.getProfileFields().collect { result ->
                    updateProfiles((result as? Result.Success)?.value.orEmpty())
                }
            }
        }
    }

    /**
     * Replaces the whole list with entities converted by the mapper, keeping the same order.
     */
    private fun updateProfiles(profileList: List<Profile>) {
        profiles.value = profileList.map(mapper::toEntity)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
