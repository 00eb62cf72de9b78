/*
 * Supplies the view model's authentication modes as a coroutine block, which StartPairingLambda
 * runs with async alongside the pairing-token request.
 */
package app.pairing6

import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import com.obnomex.component.authentication.domain.TvAuthenticationModes
import kotlinx.coroutines.CoroutineScope

class FetchTokenLambda(
    private val viewModel: PairingTokenViewModel,
) : suspend (CoroutineScope) -> List<TvAuthenticationModes> {
    override suspend operator fun invoke(scope: CoroutineScope): List<TvAuthenticationModes> {
        return viewModel.availableAuthenticationModes()
    }
}
