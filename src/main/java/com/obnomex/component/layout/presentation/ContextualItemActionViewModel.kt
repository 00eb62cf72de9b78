/*
 * Drives a contextual action dialog for one item of a block. A Request pushed into actionRelay is
 * mapped by ContextualItemActionMapper into viewState. onActionClicked reports the chosen action
 * and a dismissal through stateLiveData, each wrapped in Event2. The subscription behind viewState
 * is held in disposables and released in onCleared.
 */
package com.obnomex.component.layout.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.contextualaction.ActionSelectedEvent
import app.contextualaction.DismissEvent
import app.lifecycle.Event2
import com.obnomex.component.navigation.presentation.NavigationRequest
import app.common.subscribeToLiveData
import layout4.LayoutActionListener
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Item
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ContextualItemActionViewModel @Inject constructor(
    private val layoutTaggingPlan: LayoutActionListener
) : ViewModel() {

    val stateLiveData = MutableLiveData<Event2>()
    /**
     * Keeps only the latest Request, which onActionClicked reads back; the relay starts empty, so
     * a click before any request is ignored.
     */
    val actionRelay: BehaviorRelay<Request> = BehaviorRelay.create()
    private val disposables = CompositeDisposable()

    /**
     * Subscribes at construction time, registering the subscription in disposables so that
     * onCleared can end it.
     */
    val viewState = actionRelay.map(ContextualItemActionMapper())
        .subscribeToLiveData(disposables, immediatelyRun = true)

    /**
     * A button of the dialog was clicked: the click is tagged, then the action's target is
     * requested and the dialog dismissed, in that order. Without a current request nothing
     * happens.
     */
    fun onActionClicked(action: Action) {
        val request = actionRelay.value ?: return
        layoutTaggingPlan.onActionTriggered(request.block, request.item, action)
        // Both values are set one after the other. Active observers receive them in that order,
        // but an observer that becomes active later sees only the DismissEvent. Setting value must
        // happen on the main thread.
        stateLiveData.value = Event2(ActionSelectedEvent(NavigationRequest.ContextualTargetRequest(action.target, request.block, request.item)))
        stateLiveData.value = Event2(DismissEvent)
    }

    /**
     * Disposing here stops the relay mapping that feeds viewState once the view model is
     * discarded.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Dialog content: an optional title and a list of buttons, each tied to one Action.
     */
    data class State(
        val title: String?,
        val buttonData: List<ButtonData>
    )

    data class ButtonData(
        val label: String?,
        val icon: Icon?,
        val action: Action
    )

    /**
     * The block and item the dialog was opened for; both go to tagging and into the navigation
     * request.
     */
    data class Request(
        val block: Block,
        val item: Item
    )

}
