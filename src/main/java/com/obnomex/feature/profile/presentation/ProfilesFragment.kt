package com.obnomex.feature.profile.presentation

import androidx.navigation.fragment.NavHostFragment

/**
 * The profiles' navigation host: the profile screens (edit, avatar, validation) are its destinations. The tree holds
 * no body of it; its one caller (ProfileValidationCollector's cancel) unwinds its [navController] and then presses back.
 */
class ProfilesFragment : NavHostFragment()
