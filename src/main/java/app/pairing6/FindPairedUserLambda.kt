/*
 * Looks up the user paired with a pairing token and passes the result to PairingResultHandler:
 * case 0 on success, case 1 on failure.
 */
package app.pairing6

import app.core2.Result
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel

class FindPairedUserLambda(
    private val viewModel: PairingTokenViewModel,
) : suspend (String) -> Any {
    override suspend operator fun invoke(pairingToken: String): Any {
        val result = viewModel.findPairedUserById.findById(pairingToken)
        // Both handlers are built first, but only the one matching the result runs, and its return
        // value becomes this call's result.
        val onSuccess = PairingResultHandler(viewModel, 0)
        val onFailure = PairingResultHandler(viewModel, 1)
        return when (result) {
            is Result.Success -> onSuccess(result.value)
            is Result.Failure -> onFailure(result.error as Any)
        }
    }
}
