/*
 * Collects the fragment view model's state and passes each value to PremiumOffersStateCollector;
 * returns only by cancellation or exception.
 */
package app.premium7

import com.obnomex.feature.premium.presentation.subscription.premium.presentation.DefaultPremiumOffersFragment
import kotlinx.coroutines.flow.asStateFlow

internal suspend fun DefaultPremiumOffersFragment.collectPremiumOffersState(): Nothing =
    viewModel.state.asStateFlow().collect(PremiumOffersStateCollector(this))
