/*
 * Pairs the account service's scope flow with the observed user flow and suspends while
 * SwitchingCollector collects each pair. combine emits once both flows have emitted, then on every
 * later emission.
 */
package app.syravo

import app.auth.gigya.GigyaAccountService
import app.collect.SwitchingCollector
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import kotlinx.coroutines.flow.combine

class SyravoCollectLambda(private val syravoViewModel: SyravoViewModel) {

    suspend operator fun invoke() {
        val accountService = syravoViewModel.accountFlowProvider as GigyaAccountService
        accountService.scope.combine(
            syravoViewModel.userFlowProvider.observeUser()
        ) { account, user -> account to user }
            .collect(SwitchingCollector(syravoViewModel, 20))
    }
}
