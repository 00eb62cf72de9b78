package app.profile.edit

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import com.obnomex.feature.norremex.presentation.updateCoroutine
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import norremex.NorreMexFragment

/**
 * Dispatches check changes by kind. The target must have the matching type, or the cast fails.
 */
class EditProfileCheckedListener(
    val target: Any,
    val kind: Int,
) : OnCheckedChangeListener {

        // kind 0: profile type switch, kind 1: parental filter switch, otherwise: chip
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            when (kind) {
                0 -> {
                    val fragment = target as EditProfileFragment
                    val viewModel = fragment.viewModel
                    val currentType = viewModel.currentData.type
                    val newType = if (isChecked) ProfileType.KID else ProfileType.ADULT
                    // Re-checking the same type changes nothing, so the switch set from the state
                    // (EditProfileStateCollector) changes nothing either.
                    if (currentType != newType) {
                        val currentAvatar = viewModel.avatar
                        // currentData is replaced before the state copy reads it, so the pushed
                        // state carries the new type.
                        viewModel.currentData = viewModel.currentData.copy(type = newType, avatar = currentAvatar)
                        val updatedSupportedFields = viewModel.updateVisibleFields(newType)
                        viewModel.mutableState.value = viewModel.state.value.copy(
                            profileData = viewModel.currentData,
                            supportedProfileFieldEntities = updatedSupportedFields,
                            isDeletable = viewModel.fieldsEnabled
                        )
                        viewModel.pushState()
                    }
                }
                1 -> {
                    val fragment = target as NorreMexFragment
                    val viewModel = fragment.viewModelFlow.value
                    // Each toggle launches its own update carrying the new checked value.
                    updateCoroutine(viewModel, isChecked)
                }
                // Any other kind is a chip's check listener, Material's own Chip and ChipGroup code, which the
                // library's Chip runs itself.
                else -> throw UnsupportedOperationException("EditProfileCheckedListener kind $kind is not built")
            }
        }

}
