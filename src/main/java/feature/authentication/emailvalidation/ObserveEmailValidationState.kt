/*
 * Passes each value of the view model's loadingState flow to an EmailValidationCollector for this
 * fragment, and suspends while collecting.
 */
package feature.authentication.emailvalidation

import com.obnomex.feature.authentication.presentation.tv.emailvalidation.EmailValidationFragment

suspend fun EmailValidationFragment.observeEmailValidationState() {
    viewModel.loadingState
        .collect(collector = EmailValidationCollector(this))
}
