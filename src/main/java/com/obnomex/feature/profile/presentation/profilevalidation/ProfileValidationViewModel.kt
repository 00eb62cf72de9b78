/*
 * Holds the profile validation screen's state and one-shot events, and saves the profile. Helper
 * coroutines push State.Loaded into state or Action values into events, and
 * ProfileValidationCollector consumes events in the view. submitProfile takes a loaded state,
 * sends its data to the repository, and passes the result to ProfileSaveResultHandler.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.lifecycle.ViewModel
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.domain.edit.usecase.AddProfileUseCase
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.feature.profile.domain.ProfileTaggingPlan
import app.core2.onFailure
import app.core2.onSuccess
import profile2.ProfileSaveResultHandler

class ProfileValidationViewModel : ViewModel {
    /**
     * One-shot events consumed by the view.
     */
    sealed class Action {
        /**
         * Forward a navigation request to the host.
         */
        data class Validate(val request: NavigationRequest) : Action()

        /**
         * Show message for an error.
         */
        data class Error(val messageResId: Int) : Action()
    }

    sealed class State {
        data class Loaded(val profileData: ProfileData) : State()
    }

    val navigationContextConsumer: NavigationContextConsumer
    private val addProfileUseCase: AddProfileUseCase
    val taggingPlan: ProfileTaggingPlan

    /**
     * Allow to send user feedback.
     */
    internal val flashMessageConsumer: FlashMessageConsumer

    private val dispatcherProvider: DispatcherProvider

    /**
     * Has no replay and no buffer, so emit suspends until current subscribers take the value, and
     * a value emitted with no subscriber is lost.
     */
    internal val events = MutableSharedFlow<Action>()
    /**
     * Starts at Empty; as a state flow it keeps only the latest value and does not re-emit a value
     * equal to the current one.
     */
    internal val state = MutableStateFlow<State>(Empty)

    /**
     * Called by ProfileValidationViewModel__Factory, which resolves the arguments from a Toothpick
     * scope in this parameter order.
     */
    @Inject
    constructor(
        navigationContextConsumer: NavigationContextConsumer,
        addProfile: AddProfileUseCase,
        taggingPlan: ProfileTaggingPlan,
        flashMessageConsumer: FlashMessageConsumer,
        dispatcherProvider: DispatcherProvider
    ) : super() {
        this.navigationContextConsumer = navigationContextConsumer
        this.addProfileUseCase = addProfile
        this.taggingPlan = taggingPlan
        this.flashMessageConsumer = flashMessageConsumer
        this.dispatcherProvider = dispatcherProvider
    }

    suspend fun submitProfile(data: State.Loaded) {
        // Birthdate and gender are always sent as null; avatarId is null when the profile has no
        // avatar.
        val params = AddProfileUseCase.Param(
            username = data.profileData.name,
            profileType = data.profileData.type,
            birthdate = null,
            gender = null,
            avatarId = data.profileData.avatar?.id
        )

        // The use case's repository must be a ProfileRepositoryImpl, or the cast throws; the
        // profile data's own id is passed after the five params.
        val result = (addProfileUseCase.profileRepository as ProfileRepositoryImpl).createProfile(
            params.username,
            params.profileType,
            params.birthdate,
            params.gender,
            params.avatarId,
            data.profileData.id,
        )
        // The outcome goes to ProfileSaveResultHandler: a saved profile becomes the current one and
        // the screen leaves for home, a failed save shows its error; both tag.
        result.onSuccess(ProfileSaveResultHandler(this, params, 0))
        // The same handler type gets flag 0 for the success callback and 1 for the failure
        // callback.
        result.onFailure(ProfileSaveResultHandler(this, params, 1))
    }
}
