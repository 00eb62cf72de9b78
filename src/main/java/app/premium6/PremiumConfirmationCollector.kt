/*
 * Feeds the fragment's view model confirmationState stream into a ConfirmationStateCollector built
 * around the same fragment.
 */
package app.premium6

import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.ConfirmationStateCollector
import com.obnomex.feature.premium.presentation.subscription.premium.confirmation.PremiumConfirmationFragment

class PremiumConfirmationCollector(private val premiumConfirmationFragment: PremiumConfirmationFragment) {

    /**
     * Suspends the caller until collection of the stream ends, including by cancellation.
     */
    suspend fun collectState() {
        premiumConfirmationFragment.viewModel.confirmationState.collect(
            collector = ConfirmationStateCollector(premiumConfirmationFragment = premiumConfirmationFragment)
        )
    }
}
