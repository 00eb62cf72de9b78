package com.obnomex.feature.profile.domain

import com.obnomex.feature.profile.domain.model.ProfileType

/**
 * Reports the user's actions on their profiles (list, selection, creation).
 */
interface ProfileTaggingPlan {
    fun trackProfileError(profileType: ProfileType, errorCode: String)

    fun trackProfileListShown()

    fun trackProfileSelected(type: ProfileType?)

    fun trackProfileCreated(profileType: ProfileType)

    fun trackAddProfileClicked()
}
