/*
 * Handles errors raised during TV pairing. An expired token restarts the pairing flow under a new
 * polling job. Any other error is tagged and then shown to the user through
 * PairingErrorMessageEmitter on the main dispatcher.
 */
package app.pairing6

import androidx.lifecycle.viewModelScope
import com.obnomex.feature.pairing.domain.tv.model.PairingError
import com.obnomex.feature.pairing.domain.tv.model.PairingTokenExpired
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingErrorMessageEmitter
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HandlePairingErrorLambda(
    private val viewModel: PairingTokenViewModel,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        when (error) {
            is PairingTokenExpired -> {
                // The old job is cancelled first so it does not keep polling alongside the
                // StartPairingLambda job that replaces it.
                viewModel.pollingJob?.cancel()
                viewModel.pollingJob = viewModel.viewModelScope.launch(block = StartPairingLambda(viewModel))
            }
            else -> {
                // The label is the PairingError code as text, or else the class's simple name,
                // e.g. "IllegalStateException".
                viewModel.pairingAuthenticationTaggingPlan.showTitle(
                    (error as? PairingError)?.code?.toString() ?: error::class.java.simpleName,
                )
                withContext(Dispatchers.Main) { PairingErrorMessageEmitter(viewModel).emit() }
            }
        }
    }
}
