package app.pairing6

import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import kotlinx.coroutines.CoroutineScope

class FetchTokenLambda(
    private val viewModel: PairingTokenViewModel,
) : suspend (CoroutineScope) -> Collection<*> {
    override suspend operator fun invoke(scope: CoroutineScope): Collection<*> {
        // This becomes the value of the deferred job started in StartPairingLambda.
        return viewModel.getAvailableAuthModes()
    }
}
