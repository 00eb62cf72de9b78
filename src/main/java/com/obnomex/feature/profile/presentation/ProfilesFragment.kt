package com.obnomex.feature.profile.presentation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

/**
 * The profiles' navigation host: the profile screens (edit, avatar, validation) are its destinations. The tree holds
 * no body of it; its one caller (ProfileValidationCollector's cancel) unwinds its [navController] and then presses back.
 * Its graph (`profiles_graph`) starts on the edit screen, which takes this fragment's arguments (EditProfileFragmentArgs).
 */
class ProfilesFragment : NavHostFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.setGraph(R.navigation.profiles_graph, arguments)
    }
}
