package app.profile.edit

import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import chips.ChipGroupController
import com.obnomex.feature.norremex.presentation.UpdateCoroutine
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.google.android.material.chip.Chip
import com.torvetia.app.sdk.O_2
import norremex.NorreMexFragment
import x0.ComposeUtils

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
                    val currentType = viewModel.savedData.type
                    val newType = if (isChecked) ProfileType.KID else ProfileType.ADULT
                    // Re-checking the same type changes nothing, so the analytics call fires only
                    // on a real switch.
                    if (currentType != newType) {
                        viewModel.profileAnalytics.updateProfileType(newType)
                        val currentAvatar = viewModel.genderEnabled.value
                        // savedData is replaced before the state copy reads it, so the pushed
                        // state carries the new type.
                        viewModel.savedData = viewModel.savedData.copy(type = newType, avatar = currentAvatar)
                        val updatedSupportedFields = viewModel.updateSupportedFields(newType)
                        viewModel.state.value = viewModel.state.value.copy(
                            profileData = viewModel.savedData,
                            supportedProfileFieldEntities = updatedSupportedFields,
                            isDeletable = viewModel.isFieldsEnabled()
                        )
                        viewModel.pushState()
                    }
                }
                1 -> {
                    val fragment = target as NorreMexFragment
                    val viewModel = fragment.viewModelFlow.value
                    // Each toggle launches its own update carrying the new checked value.
                    ComposeUtils.launch(viewModel, UpdateCoroutine(viewModel, isChecked, null))
                }
                else -> {
                    val chip = target as Chip
                    val delegate = chip.j
                    if (delegate != null) {
                        val controller = (delegate as O_2).b_4 as ChipGroupController
                        // addChip and removeChip report whether anything changed. refresh runs
                        // only then.
                        if (if (isChecked) {
                                controller.addChip(chip)
                            } else {
                                controller.removeChip(chip, controller.selectionMode)
                            }
                        ) {
                            controller.refresh()
                        }
                    }
                    // The chip's own listener is still called, after the group controller has been
                    // updated.
                    val listener = chip.i
                    if (listener != null) {
                        listener.onCheckedChanged(buttonView, isChecked)
                    }
                }
            }
        }

}
