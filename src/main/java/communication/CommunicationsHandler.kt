/*
 * Lets one handler type serve several fragment observers by picking the target through a fixed
 * index. It also turns form navigation into view model actions, so that only url openings lead
 * anywhere.
 */
package communication

import app.lifecycle.Event2
import com.obnomex.feature.communication.presentation.CommunicationsFragment
import com.obnomex.feature.communication.presentation.CommunicationsViewModel
import com.obnomex.feature.form.presentation.FormEvent
import com.obnomex.feature.form.presentation.FormNavigation

/**
 * Dispatches values observed by [CommunicationsFragment]: index 0 renders the ui state,
 * index 1 handles an action, any other index handles a form event.
 */
class CommunicationsHandler(
    val fragment: CommunicationsFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            // The unchecked cast throws ClassCastException if the observer for this index delivers
            // a value of another type.
            0 -> fragment.render(value as CommunicationsViewModel.UiState)
            1 -> fragment.handleAction(value as CommunicationsViewModel.Action)
            else -> fragment.handleFormEvent(value as FormEvent)
        }
    }
}

/**
 * Handler form event
 *
 * @param formEvent
 */
private fun CommunicationsFragment.handleFormEvent(formEvent: FormEvent) {
    val viewModel = viewModel
    // Screen and target navigation are ignored. An OpenUrl is wrapped in a one-shot Event2 and
    // posted to the action live data, and posting works from any thread.
    return when (formEvent) {
        is FormEvent.Navigate -> when (val navigation = formEvent.navigation) {
            is FormNavigation.NavigateToScreen, is FormNavigation.NavigateToTarget -> Unit
            is FormNavigation.OpenUrl -> viewModel.actionLiveData.postValue(
                Event2(CommunicationsViewModel.Action.OpenLink(navigation.url))
            )
        }
    }
}
