package app.collect

import app.core2.Result
import app.core2.onSuccess
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The Kotlin form of the listed, merged `SwitchingCollector.kt` for the kinds that the built tree reaches: kind 2, the
 * avatar picked for the edited profile, and kind 3, the edit screen's profile list (its other kinds wait on classes of other generations, so that file stays listed).
 * Flow collector whose reaction to each value is selected by [kind]; [target] is the captured receiver.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // apply a newly picked avatar to the edited profile (the merged file's other generation names the built view
            // model's members selectedAvatar, profileData and updateFormState; its closing UpdateProfileData action has
            // no counterpart: pushState already hands the edited data to the state)
            2 -> {
                val avatar = value as Avatar?
                val fragment = target as EditProfileFragment
                if (avatar != null) {
                    val model = fragment.viewModel
                    model.avatar = avatar
                    model.currentData = model.currentData.copy(avatar = avatar)
                    model.pushState()
                }
            }

            // hand a successful result to the profile edition
            3 -> {
                val result = value as Result<*>
                val model = target as EditProfileViewModel
                // Failures are dropped without any reaction.
                result.onSuccess { model.onResultSuccess(it as List<Profile>) }
            }

            else -> throw UnsupportedOperationException("SwitchingCollector kind $kind is not built")
        }
    }
}
