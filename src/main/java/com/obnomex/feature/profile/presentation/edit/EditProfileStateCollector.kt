/*
 * Pushes each emitted edit-profile state into the fragment's views: the name field, the kid
 * switch, the gender group's enabled flag and focus order, and the name error. States that arrive
 * while the fragment has no views are dropped, not queued.
 */
package com.obnomex.feature.profile.presentation.edit

import com.obnomex.feature.profile.domain.model.ProfileType
import app.profile.edit.EditProfileState
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector that requires view binding
 */
internal class EditProfileStateCollector(private val fragment: EditProfileFragment) : FlowCollector<EditProfileState> {
    override suspend fun emit(value: EditProfileState) {
        val fragmentViews = fragment.views ?: return
        value.apply {
            val name = profileData.name
            val type = profileData.type
            val canSubmit = this.canSubmit
            val isKid = type == ProfileType.KID
            val views = fragmentViews
            views.nameEditText.run {
                // Detach the watcher so that programmatic name updates are not reported
                removeTextChangedListener(fragment.nameTextWatcher)
                // Compared first so an unchanged name keeps the cursor position and selection,
                // which setText would reset.
                if (text?.toString() != name) setText(name)
                addTextChangedListener(fragment.nameTextWatcher)
            }
            views.kidSwitch.isChecked = isKid
            // Taken from the view model rather than from the emitted state, so it reflects
            // whatever that property holds when the state is emitted.
            views.genderGroup.isEnabled = fragment.viewModel.genderEnabled

            // Ensure correct focusability directions
            if (views.genderGroup.isEnabled) views.kidSwitch.nextFocusDownId = views.genderGroup.id
            else views.kidSwitch.nextFocusDownId = views.fallbackFocusView.id
            if (isProfileNameError) views.nameEditText.error = fragment.getString(R.string.settings_editProfile_toast_nullName)
            else views.nameEditText.error = null
        }
    }
}
