/*
 * Passes each value of the view model's state flow to an EmailValidationUiCollector bound to this
 * fragment, and suspends until the flow completes or the coroutine is cancelled.
 */
package feature.authentication.emailvalidation

import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel
import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment
import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationUiCollector

suspend fun EmailValidationFragment.collectEmailValidationEvents(viewModel: EmailValidationViewModel) {
    viewModel.state.collect(collector = EmailValidationUiCollector(this))
}
