package com.obnomex.feature.profile.presentation.updateavatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.Result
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
    private val getAvatars: GetAvatarsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Has no replay or buffer. Emit suspends until the uiState collector takes the intent. Intents
     * sent while nothing collects uiState are dropped.
     */
    private val intents = MutableSharedFlow<Intent>()
    /**
     * Starts as Event.Empty, which the event collector ignores.
     */
    private val state = MutableStateFlow(EventWrapper<Event>(Event.Empty))

    // Each intent is turned into actions, which are folded into the state
    @OptIn(ExperimentalCoroutinesApi::class)
    public val uiState: StateFlow<State> = intents
        .flatMapConcat { intent ->
            when (intent) {
                is Intent.Init -> flow<Action> {
                    // Intents are handled one at a time, so uiState stays Loading until this call
                    // returns. A section click sent meanwhile waits for it.
                    val avatarsResult = getAvatars.getAvatars(intent.profileEntityType, intent.currentAvatar)

                    when (avatarsResult) {
                        is Result.Success -> {
                            val sortedAvatarListSections : List<AvatarListSection>? = avatarsResult.value
                            val list = avatarsResult.value.map { it.title }
                            val listAvatars = avatarsResult.value.first().avatars
                            emit(Action.UpdateContent(sortedAvatarListSections, list, listAvatars))
                        }
                        // A failed fetch becomes State.Error through initActionEmitter.
                        is Result.Failure -> {
                            initActionEmitter()
                        }
                    }
                }
                is Intent.HandleSectionClicked ->
                    flowOf<Action>(Action.SelectSection(intent.newPosition, intent.oldPosition))
            }
        }
        .scan<Action, State>(State.Loading, ::reduce)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), State.Loading)

    public fun handleIntent(intent: Intent) {
        // Uses the immediate main dispatcher, so when already on the main thread the emit starts
        // without a dispatch hop.
        viewModelScope.launch(dispatchers.main.immediate) { intents.emit(intent) }
    }

    public fun getEvent(): StateFlow<EventWrapper<Event>> = state

    /**
     * Error and UpdateContent replace the state outright. For example, SelectSection(2, 0) on a
     * Loaded state sets newPosition 2 and oldPosition 0. On Loading or Error the action is
     * dropped.
     */
    private fun reduce(currentState: State, action: Action): State = when (action) {
        Action.Error -> State.Error
        is Action.UpdateContent -> State.Loaded(action.sections, action.listSectionsTitle, action.listAvatars)
        is Action.SelectSection -> if (currentState is State.Loaded) {
            currentState.copy(oldPosition = action.oldPosition, newPosition = action.newPosition)
        } else {
            currentState
        }
    }

    // 1. Actions from UI/User
    public sealed class Intent {
        public data class Init(
            val profileEntityType: ProfileType,
            val currentAvatar: Avatar?,
        ) : Intent()

        /**
         * Arguments are newPosition first, then oldPosition, the same order as SelectSection.
         */
        public data class HandleSectionClicked(val newPosition: Int, val oldPosition: Int) : Intent()
    }

    // 2. Event emitted from ViewModel
    public sealed class Event {
        public data object Empty : Event()

        public data class AvatarClicked(val avatar: Avatar) : Event()
    }

    public sealed class State {
        public data object Loading : State()

        public data object Error : State()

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

    // 3. Actions reduced into the state
    public sealed class Action {
        public data object Error : Action()

        public data class UpdateContent(
            val sections: List<AvatarListSection>?,
            val listSectionsTitle: List<String>,
            val listAvatars: List<Avatar>,
        ) : Action()

        public data class SelectSection(val newPosition: Int, val oldPosition: Int) : Action()
    }
}
