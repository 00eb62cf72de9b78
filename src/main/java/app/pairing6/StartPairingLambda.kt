/*
 * Starts TV pairing in the given scope: it begins fetching authentication modes, requests a
 * pairing token, and hands the outcome to PairingInitCollector or ShowErrorLambda.
 * HandlePairingErrorLambda also launches it to restart after a token expires.
 */
package app.pairing6

import app.core2.foldSuspend
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingInitCollector
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import pairing4.PairingToken

class StartPairingLambda(
    private val viewModel: PairingTokenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // started before the token request and cancelled if the request fails
        val fetchJob = scope.async(block = FetchTokenLambda(viewModel))

        // The first lambda gets the token and the second gets the error; each receives fetchJob so
        // it can await or cancel the modes fetch.
        viewModel.fetchPairingToken.fetchToken().foldSuspend(
            { PairingInitCollector(fetchJob, viewModel)(it as PairingToken) },
            { ShowErrorLambda(fetchJob, viewModel)(it as Throwable) },
        )
    }
}
