/*
 * Suspending fragment extension that observes the fragment's view model and passes its events to a
 * ScreenCallback bound to this fragment.
 */
package app.auth.tos

import app.callback.ScreenCallback
import app.viewmodel.observeViewModel
import com.obnomex.feature.authentication.presentation.tv.termsofservice.TermsOfServiceFragment

suspend fun TermsOfServiceFragment.TermsOfServiceSuspendAction() {
    observeViewModel(viewModel, ScreenCallback(this, 9))
}
