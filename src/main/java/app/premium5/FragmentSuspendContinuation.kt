/*
 * Suspend entry point that only calls observeSubscriptions on the given subscription fragment.
 */
package app.premium5

import com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionFragment

suspend fun FragmentSuspendContinuation(fragment: PremiumSubscriptionFragment) {
    fragment.observeSubscriptions()
}
