package com.obnomex.shared.tv.feature.fields.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel.ViewState
import app.image5.ImageLocator
import image.toImageUri
import navigation.filterNavigationGroups

internal fun SettingsViewModel.buildContent(
    selectedProfileId: String?,
    profiles: List<ProfileEntity>,
    navigationGroups: List<NavigationGroup>,
): ViewState.Content {
    // If no id matches, the name and avatar are null. If ids repeat, the first entry wins.
    val selectedProfile = profiles.firstOrNull {
        selectedProfileId == it.id
    }
    // items stays unfiltered. Only the gate flag is read from the filtered groups.
    return ViewState.Content(
        profileName = selectedProfile?.name,
        avatarUri = ImageLocator.toImageUri(selectedProfile?.avatar?.url),
        items = navigationGroups,
        debugMenuEnabled = shouldEnableDebugMenu.config.getBoolean("debugMenuOn"),
        profilesGateEnabled = filterNavigationGroups(
            "3",
            navigationGroups
        )
            .find {
                // The gate is on only when a group with this exact id survives the filter.
                it.id == "profilesgate"
            } != null
    )
}
