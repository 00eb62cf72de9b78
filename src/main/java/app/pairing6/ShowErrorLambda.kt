/*
 * Ends a failed token request by cancelling the authentication-modes fetch, tagging the error, and
 * posting an Error view state with a fixed message.
 */
package app.pairing6

import event.Event
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import kotlinx.coroutines.Job

class ShowErrorLambda(
    private val job: Job,
    private val viewModel: PairingTokenViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        // The job passed in by StartPairingLambda is the async modes fetch, which is not needed
        // once the token request has failed.
        job.cancel()
        // The label is the PairingError code as text, or else the class's simple name.
        viewModel.pairingAuthenticationTaggingPlan.showError(
            (error as? PairingError)?.code?.toString() ?: error::class.java.simpleName,
        )
        viewModel.viewStateEvents.value = Event(
            PairingTokenViewModel.ViewState.Error(
                (viewModel.resourceProvider as AndroidPairingTokenResourceProvider).context.getString(2132018181),
            ),
        )
    }
}
