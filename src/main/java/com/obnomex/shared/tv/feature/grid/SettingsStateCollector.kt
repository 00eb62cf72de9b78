/*
 * Renders each settings view state into a SettingsFragment's views. A Content state updates the
 * account area, the profile cover, the entry list and the profile-gate button, and does nothing
 * when the fragment has no views. Loading leaves the screen unchanged.
 */
package com.obnomex.shared.tv.feature.grid

import android.view.View
import androidx.core.view.isVisible
import app.core2.ThrottledClickListener
import navigation.filterNavigationGroups
import navigation.filterPrimaryNavigation
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel.ViewState
import kotlinx.coroutines.flow.FlowCollector

// Renders each settings view state into the fragment's views.
class SettingsStateCollector(private val fragment: SettingsFragment) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ViewState.Content -> fragment.views?.let { views ->
                val cover = views.cover
                val title = value.profileName
                // Focus and the click listener are set up only when the debug menu is enabled.
                if (value.debugMenuEnabled) {
                    views.clickableView.run {
                        isFocusableInTouchMode = true
                        isFocusable = true
                        setOnClickListener(ThrottledClickListener { fragment.onAccountClicked() })
                    }
                }
                // A null or empty profile name hides the cover; otherwise the title and avatar
                // both come from the state.
                if (title.isNullOrEmpty()) {
                    cover.visibility = View.GONE
                } else {
                    cover.visibility = View.VISIBLE
                    cover.setTitle(title)
                    cover.avatarView.imageUri = value.avatarUri
                }
                // The adapter gets only the primary entries of the state's navigation groups.
                val primaryEntryList = filterPrimaryNavigation(value.items)
                fragment.views?.adapter?.setItems(primaryEntryList, null)
                val entryList = filterNavigationGroups("3", value.items)
                // Only the first entry with this id is used, taken from the groups that
                // filterNavigationGroups keeps.
                val profileEntry = entryList.firstOrNull { it.id == "profilesgate" }
                // Visibility always follows profilesGateEnabled; label and listener change only when
                // a profile entry is found.
                fragment.views?.profileButton?.run {
                    isVisible = value.profilesGateEnabled
                    profileEntry?.also { entry ->
                        setText(entry.label)
                        setOnClickListener { fragment.onEntryClicked(entry) }
                    }
                }
            }
            // Loading keeps whatever the last Content state rendered.
            ViewState.Loading -> Unit
        }
    }
}
