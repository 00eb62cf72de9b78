/*
 * Collects the fragment's view model uiEvents and hands each event to a
 * PremiumSubscriptionEventCollector bound to that fragment, suspending for as long as collection
 * runs.
 */
package app.premium5

import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionEventCollector
import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment

suspend fun SubscriptionStateCollector(fragment: PremiumSubscriptionFragment) {
    val subscriptionEventCollector = PremiumSubscriptionEventCollector(fragment)
    fragment.viewModel().uiEvents.collect(subscriptionEventCollector)
}
