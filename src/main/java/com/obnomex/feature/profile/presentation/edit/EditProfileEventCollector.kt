/*
 * Turns each edit-profile event into an action on the owning fragment: navigating to the avatar or
 * validation destinations with the event's data, or closing the screen through the activity's back
 * dispatcher.
 */
package com.obnomex.feature.profile.presentation.edit

import app.profile.edit.Dismiss
import app.profile.edit.EditProfileToUpdateAvatarAction
import app.profile.edit.EditProfileToValidationAction
import androidx.navigation.fragment.findNavController

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspending event
 * handler is expected.
 */
internal class EditProfileEventCollector(private val fragment: EditProfileFragment) : suspend (EditProfileEvent) -> Unit {
    override suspend fun invoke(value: EditProfileEvent) {
        // Dismiss comes from its own import. It triggers a back press, which closes this
        // screen as the system back button does.
        when (value) {
            is EditProfileEvent.UpdateAvatar -> fragment.findNavController().navigate(
                EditProfileToUpdateAvatarAction(
                    profileType = value.profileType,
                    currentAvatar = value.currentAvatar
                )
            )
            is EditProfileEvent.DeleteProfile -> println("DeleteProfileEvent not implemented")
            is EditProfileEvent.Validation -> fragment.findNavController().navigate(
                EditProfileToValidationAction(value.data)
            )
            is EditProfileEvent.ShowError -> Unit
            is Dismiss -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            is EditProfileEvent.RequestNavigation -> println("Request not implemented")
        }
    }
}
