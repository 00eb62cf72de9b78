package app.contextualaction

import com.obnomex.component.navigation.presentation.NavigationRequest

/**
 * One-shot events of the contextual action dialog: an action was picked (its navigation request
 * goes to the host), or the dialog is to close.
 */
sealed class ContextualActionEvent

/** The user picked an action; [action] is the request that opens its target. */
data class ActionSelectedEvent(val action: NavigationRequest) : ContextualActionEvent()

/** The dialog has done its work and closes. */
object DismissEvent : ContextualActionEvent()
