package com.obnomex.feature.profile.presentation.updateavatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.avatars.AvatarListSection
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.updateavatar.usecase.GetAvatarsUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import event.Event as EventWrapper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class UpdateAvatarViewModel @Inject constructor(
    internal val getAvatarsUseCase: GetAvatarsUseCase,
    internal val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Has no replay or buffer. Emit suspends until the uiState collector takes the intent. uiState
     * collects from the view model's start, so no intent is dropped.
     */
    internal val actionFlow = MutableSharedFlow<Action>()
    /**
     * Starts as Event.Empty, which the event collector ignores.
     */
    internal val actionEvents = MutableStateFlow(EventWrapper<Event>(Event.Empty))

    // Each action is turned into contents (UpdateAvatarActionHandler, the compiled form of this lambda), which are
    // folded into the state (UpdateAvatarReducer)
    @OptIn(ExperimentalCoroutinesApi::class)
    public val uiState: StateFlow<State> = actionFlow
        .flatMapConcat { action ->
            when (action) {
                is Action.Init -> flow(com.obnomex.feature.profile.presentation.updateavatar.loadAvatars(this, action))
                is Action.HandleSectionClicked -> flow(emitAvatarSelection(action))
            }
        }
        .scan<Content, State>(State.Loading) { state, content -> reduce(state, content) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, State.Loading)

    /**
     * The screen's load (UpdateAvatarFragment): an Init action for the profile type and its current avatar.
     */
    internal suspend fun loadAvatars(profileType: ProfileType, currentAvatar: Avatar?) {
        actionFlow.emit(Action.Init(profileType, currentAvatar))
    }

    public val events: StateFlow<EventWrapper<Event>> get() = actionEvents

    // 1. Actions from UI/User
    public sealed class Action {
        public data class Init(
            val profileType: ProfileType,
            val currentAvatar: Avatar?,
        ) : Action()

        /**
         * Arguments are the new position first, then the old one, the same order as SelectSection.
         */
        public data class HandleSectionClicked(val position: Int, val index: Int) : Action()
    }

    // 2. Event emitted from ViewModel
    public sealed class Event {
        public data object Empty : Event()

        public data class AvatarClicked(val avatar: Avatar) : Event()
    }

    public sealed class State {
        public data object Loading : State()

        /**
         * Both positions stay null until the first section click is reduced.
         */
        public data class Loaded(
            val listAvatarsBySection: List<AvatarListSection>? = null,
            val sections: List<String>?,
            val avatars: List<Avatar>?,
            val oldPosition: Int? = null,
            val newPosition: Int? = null,
        ) : State()
    }

    // 3. Contents reduced into the state
    public sealed class Content {
        public data class UpdateContent(
            val listAvatarsBySection: List<AvatarListSection>?,
            val sections: List<String>,
            val avatars: List<Avatar>,
        ) : Content()

        public data class SelectSection(val listIndex: Int, val listOldIndex: Int) : Content()
    }
}

public data object ErrorState : UpdateAvatarViewModel.State()

public data object ErrorContent : UpdateAvatarViewModel.Content()
