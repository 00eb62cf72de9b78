/*
 * Builds the settings screen's Content state from a selected profile id, the loaded profiles and
 * the navigation groups. It reads the feature, sign-in and debug-menu settings through the view
 * model's internal fields.
 */
package com.obnomex.shared.tv.feature.fields.presentation.viewmodel

import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel.ViewState
import app.image5.ImageLocator
import app.image5.keyToUri
import android.net.Uri
import navigation.filterNavigationGroups

internal fun SettingsViewModel.buildContent(
    selectedProfileId: String?,
    profiles: List<ProfileEntity>,
    navigationGroups: List<NavigationGroup>,
): ViewState.Content {
    // A null id, or an id that matches no profile's uid, leaves selectedProfile null, so in
    // profile mode both the name and the avatar are null.
    val selectedProfile = profiles.firstOrNull {
        selectedProfileId == it.uid
    }
    // As SettingsStateMapper: the profile is shown only when the profile feature is on and the
    // user is signed in; otherwise the signed-in user's name and picture are.
    val profileBased = profileFeatureConfig.enabled && userSupplier.isAuthenticated
    val user = userSupplier.user
    return ViewState.Content(
        profileName = if (profileBased) selectedProfile?.username else user?.displayName(),
        avatarUri = if (profileBased) ImageLocator.keyToUri(selectedProfile?.avatar?.imageExternalKey)
        else user?.thumbnailUrl?.let { Uri.parse(it) },
        items = navigationGroups,
        debugMenuEnabled = shouldEnableDebugMenu.config.getBoolean("debugMenuOn"),
        profilesGateEnabled = filterNavigationGroups(
            "3",
            navigationGroups
        )
            .find {
                // The gate flag is true only when the groups kept by filterNavigationGroups
                // include one whose id is exactly profilesgate.
                it.id == "profilesgate"
            } != null
    )
}
