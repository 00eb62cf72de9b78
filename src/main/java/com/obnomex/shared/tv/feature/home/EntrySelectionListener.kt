/*
 * Handles a side-navigation entry being picked. It closes the home panel without animation and
 * moves focus, then asks the view model whether to open the entry, and selects it on the fragment
 * only when the answer is true.
 */
package com.obnomex.shared.tv.feature.home

import app.layout.legacy.FlagProvider
import sidenav.SideNavEntryListener

class EntrySelectionListener(val fragment: HomeFragment, val holder: HomeFragment.Holder) : SideNavEntryListener {

    override fun onEntrySelected(index: Int, animated: Boolean) {
        // Animated picks are dropped while the tagged child reports itself enabled; a missing or
        // non-FlagProvider child counts as disabled.
        if (animated && isOverlayEnabled()) {
            return
        }

        fragment.updateState(holder, HomeFragment.State.CLOSED, animate = false)
        holder.focusView.requestFocus()

        // An out-of-range index or an uncached entry gives null, which makes the selection not
        // restorable.
        val currentSelectedEntryFragment =
            fragment.viewModel.currentContent()?.navigation?.getOrNull(index)?.let { entry ->
                fragment.fragmentByNavigationEntry[entry]
            }
        val shouldOpenEntry = fragment.viewModel.onEntrySelected(
            index = index,
            replaceAction = false,
            isRestorable = currentSelectedEntryFragment != null,
            isForcedOpenInPlace = animated
        )
        if (shouldOpenEntry) {
            fragment.selectEntry(index)
        }
    }

    private fun isOverlayEnabled(): Boolean {
        val fragment = fragment.childFragmentManager.findFragmentByTag(HomeFragment.TAG)
        return if (fragment is FlagProvider) fragment.isEnabled() else false
    }
}
