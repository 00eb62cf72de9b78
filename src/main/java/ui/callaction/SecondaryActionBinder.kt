/*
 * Binds a list of action items onto call-to-action views keyed by slot index. bindActions first
 * clears every secondary slot by binding null, then binds each list entry to the slot with the
 * same index. Entries that have no slot are skipped. bindAction chooses the binder call from the
 * item's kind, and click listeners report the slot index.
 */
package ui.callaction

import android.view.View
import app.tornado2.ActionItem

/**
 * A helper class holding an optional [primaryAction] and binding a set of [secondaryActions].
 */
class SecondaryActionBinder(
    val primaryAction: CallToActionBinding? = null,
    val secondaryActions: Map<Int, CallToActionBinding> = emptyMap(),
) {
    fun bindActions(actions: List<ActionItem?>?) {
        // Clearing first keeps slots the list does not reach empty. With a list of 2 and slots 0
        // to 3, slots 2 and 3 stay bound to null.
        secondaryActions.values.forEach { callToActionBinding ->
            callToActionBinding.actionBinder.bind(callToActionBinding.callToActionView, null)
        }
        actions?.forEachIndexed { i, action -> bindSecondaryAction(action, i) }
    }

    fun bindSecondaryAction(action: ActionItem?, index: Int) {
        secondaryActions[index]?.let { bindAction(action, it) }
    }

    fun setOnClickListeners(listener: ((Int) -> Unit)?) {
        // A null listener passes null to every view, which removes the click listeners.
        secondaryActions.forEach { (i, callToActionBinding) ->
            callToActionBinding.callToActionView.setOnClickListener(listener?.let { callback -> View.OnClickListener { callback(i) } })
        }
    }

    companion object {
        fun bindAction(action: ActionItem?, callToActionBinding: CallToActionBinding) {
            val callToActionView = callToActionBinding.callToActionView
            val actionBinder = callToActionBinding.actionBinder
            // Social sharing, download and dismiss items leave the view as it is. After
            // bindActions, that view stays cleared.
            when (action) {
                null -> actionBinder.bind(callToActionView, null)
                is ActionItem.Simple -> actionBinder.bind(callToActionView, action)
                is ActionItem.Bookmark -> actionBinder.bindBookmark(callToActionView, action)
                is ActionItem.SocialSharing -> {
                    /* no-op */
                }
                is ActionItem.Download -> {
                    /* no-op */
                }
                is ActionItem.Dismiss -> {
                    /* no-op */
                }
            }
        }
    }
}
