/*
 * Mirrors view model state on the fragment's views: Loading shows the loading view and any other
 * state hides it. Only ThemeChanged with a background color also repaints the root view; every
 * view access is nullable, so nothing happens once the views are gone.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumSubscriptionStateCollector(
    private val fragment: PremiumSubscriptionFragment,
) : FlowCollector<PremiumSubscriptionViewModel.State> {

    override suspend fun emit(value: PremiumSubscriptionViewModel.State) {
        if (value
            is Loading) {
            fragment.views?.loadingView?.visibility = View.VISIBLE
        } else {
            val theme = (value
                    as? PremiumSubscriptionViewModel.State.ThemeChanged)?.theme
            fragment.views?.loadingView?.visibility = View.GONE
            theme?.backgroundColor?.let { color ->
                fragment.view?.setBackgroundColor(color)
            }
        }
    }
}
