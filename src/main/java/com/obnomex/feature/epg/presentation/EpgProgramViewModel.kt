/*
 * Loads one EPG program's layout block and turns the user's actions on it into navigation requests
 * for the screen. load stores the section and id, shows Loading, and fetches the block in a
 * coroutine. It ends in Content, which holds the layout block and its theme, or in Error. On
 * success it also hands the block's analytics bag to the tagging plan. handleAction maps an
 * action's target in one of four ways: downloads are ignored, removals become contextual requests,
 * supported layouts are resolved through the navigation use case as an Rx subscription, and
 * anything else is posted as a plain target request. The screen observes uiState and
 * navigationRequests, and the Rx subscriptions are collected here and disposed in onCleared.
 */
package com.obnomex.feature.epg.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import layout.paged.PagedBlock as BlockContext
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.BlockTheme
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
import com.obnomex.feature.epg.domain.usecase.GetEpgProgramBlockUseCase
import event.Event
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.launch
import content.metadata.ContentTypes
import app.core2.getOrNull
import javax.inject.Inject

class EpgProgramViewModel @Inject constructor(
    private val navigationEvent: NavigationEventUseCase,
    private val getEpgProgramBlock: GetEpgProgramBlockUseCase,
    private val taggingPlan: LayoutTaggingPlan,
    private val updateBookmark: UpdateBookmarkUseCase
) : ViewModel() {

    /**
     * Holds the Rx subscriptions made in handleAction so that onCleared can dispose of them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These three are set only in load(), and bag only once a block arrives. Reading sectionCode or
     * id earlier throws UninitializedPropertyAccessException; bag stays null until then.
     */
    private lateinit var sectionCode: String
    private lateinit var id: String
    private var bag: Bag? = null

    /**
     * Each load resets this to false, and it becomes true only after the bag has been handed to
     * the tagging plan, so it stays false when a load ends in Error.
     */
    private var tagged = false

    val uiState = MutableLiveData<ProgramUiState>(ProgramInitialState)
    val navigationRequests = MutableLiveData<Event<NavigationRequest>>()
    val pendingEvents: MutableLiveData<Event<PendingEvent>> = MutableLiveData()

    /**
     * Content carries the layout block and the theme of its content; ProgramLoadingState and
     * ProgramErrorState extend this class as objects.
     */
    sealed class ProgramUiState {
        data class Content(val block: Block.LayoutBlock, val theme: BlockTheme) : ProgramUiState()
    }

    fun load(sectionCode: String, id: String) {
        this.sectionCode = sectionCode
        this.id = id
        tagged = false

        // viewModelScope runs on the main thread, so uiState is set directly. A new call does not
        // cancel an earlier one that is still running, and each one writes its own result when it
        // finishes.
        viewModelScope.launch {
            uiState.value = ProgramLoadingState

            val programBlock = getEpgProgramBlock(sectionCode, id).getOrNull()

            if (programBlock != null) {
                // The bag is stored before the block is checked, so a block that arrives but is
                // not a usable LayoutBlock still leaves bag set while the state becomes Error.
                this@EpgProgramViewModel.bag = programBlock.analytics

                // A block of any other type, or a LayoutBlock whose content is null, ends in Error
                // below.
                val block = programBlock.block as? Block.LayoutBlock

                val content = block?.content

                if (block != null && content != null) {
                    taggingPlan.onBagChanged(this@EpgProgramViewModel.id, bag)
                    tagged = true
                    uiState.value = ProgramUiState.Content(block, content.theme)
                } else {
                    uiState.value = ProgramErrorState
                }
            } else {
                uiState.value = ProgramErrorState
            }
        }
    }

    fun handleAction(block: BlockContext?, item: Item?, action: Action) {
        val target = action.target

        when {
            target is Target.Download -> {
                // For Download, do nothing
            }

            target is Target.App.RemoveFromPelmeMex -> {
                // A removal needs both the item and its paged block; if either is null, the action
                // is dropped and nothing is posted.
                if (item != null && block != null) {
                    val request =
                        NavigationRequest.ContextualTargetRequest(target = target, block = block.block, item = item)
                    navigationRequests.value = Event(request)
                }
            }

            else -> {

                // forceInPlace is true only for a RefreshAuthLock target; a Layout target, for
                // example, yields false.
                val request = NavigationRequest.TargetRequest(
                    target = target,
                    forceInPlace = target is Target.Lock.RefreshAuthLock
                )

                // Supported layout types are resolved through navigationEvent, and the resolved
                // destination is posted as a request. The subscription lives until onCleared.
                if (target is Target.Layout && target.type in ContentTypes.supportedTypes) {
                    // The error callback is empty, so when resolution fails no request is posted.
                    navigationEvent.create(request, false)
                        .subscribe({ destination -> navigationRequests.value = Event(NavigationRequest.DestinationRequest(destination)) }, { })
                        .addTo(compositeDisposable)
                } else {
                    navigationRequests.value = Event(request)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends any navigation subscriptions still pending, so none of them posts to
        // navigationRequests after the view model is cleared.
        compositeDisposable.dispose()
    }
}
