package com.obnomex.feature.authentication.presentation.tv.completeaccount.dialog

import accountcompletion.CompleteAccountDialogAction
import app.events.EventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import viewmodel.StateViewModel
import javax.inject.Inject

/**
 * Carries no state: Unit is the only data this dialog's view model holds. Each button's action is sent on as an event.
 */
class CompleteAccountDialogViewModel @Inject constructor() : StateViewModel<Unit>(state = Unit), EventSource {

    private val mutableEvents = MutableSharedFlow<CompleteAccountDialogAction>(extraBufferCapacity = 1)

    override val events: Flow<Any?> = mutableEvents

    fun onAction(action: CompleteAccountDialogAction) {
        mutableEvents.tryEmit(action)
    }
}
