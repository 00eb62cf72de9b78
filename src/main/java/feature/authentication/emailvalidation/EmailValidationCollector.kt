/*
 * Turns email validation events into fragment UI actions: BasePlayer opens a logout dialog on the
 * fragment's parent fragment manager, and ShowMessage shows a flash message with the event's text
 * and severity.
 */
package feature.authentication.emailvalidation

import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import emailvalidation.presentation.BasePlayer
import emailvalidation.presentation.EmailValidationEvent
import emailvalidation.presentation.ShowMessage
import kotlinx.coroutines.flow.FlowCollector

class EmailValidationCollector(
    private val fragment: EmailValidationFragment,
) : FlowCollector<EmailValidationEvent> {
    override suspend fun emit(value: EmailValidationEvent) = when (value) {
        BasePlayer -> LogoutDialogFragment().show(fragment.parentFragmentManager, null)
        is ShowMessage -> fragment.showFlashMessage(value.message, value.severity)
    }
}
