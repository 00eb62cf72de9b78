/*
 * Computes one of three derived values for the edit-profile view model, chosen by kind, and
 * returns it as Any, so callers must cast the result. Each branch reaches its config by casting to
 * concrete implementation classes. A view model holding other implementations makes these casts
 * throw ClassCastException.
 */
package app.profile.edit

import app.common.jsonArrayToSet
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.model.ProfileTypeSelectionMode
import com.obnomex.feature.profile.domain.usecase.ConfigGetSupportedProfileTypesUseCaseImpl
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel

// kind 0: default avatar, kind 1: profile type selection mode, any other kind: whether the profile is deletable
class EditProfileValueProvider(
    val viewModel: EditProfileViewModel,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Only the image key comes from config. The id is a fixed string and the remaining
            // fields are null.
            0 -> Avatar(
                "defaultAvatarId", null, null, null,
                (viewModel.defaultAvatarUseCase.config as ConfigImpl).getString("defaultAvatarImageExternalKey"),
            )
            1 -> {
                val config = (viewModel.getSupportedProfileTypesUseCase as ConfigGetSupportedProfileTypesUseCaseImpl).config as ConfigImpl
                val aliases = jsonArrayToSet(config.getJsonArray("supportedProfileTypes"))
                val supportedProfileTypes: List<ProfileType> = if (aliases != null) {
                    // Aliases that match no ProfileType are dropped. A config listing one unknown
                    // and one valid alias yields a single type, which then hides selection.
                    aliases.mapNotNull { alias -> ProfileType.entries.firstOrNull { alias == it.alias } }
                } else {
                    ConfigGetSupportedProfileTypesUseCaseImpl.defaultProfileTypes
                }

                // Selection is hidden for a HOME profile or when fewer than two types are
                // supported.
                if (supportedProfileTypes.size > 1 && viewModel.initialProfileData.profileType != ProfileType.HOME) {
                    val kidsTypes = listOf(ProfileType.ADULT, ProfileType.KID)
                    // With exactly ADULT and KID the result is KidsSwitch. ADULT, KID and one more
                    // type instead give Selector with all three.
                    if (supportedProfileTypes.size == 2 && supportedProfileTypes.containsAll(kidsTypes)) {
                        ProfileTypeSelectionMode.KidsSwitch
                    } else {
                        ProfileTypeSelectionMode.Selector(supportedProfileTypes)
                    }
                } else {
                    ProfileTypeSelectionMode.Hidden
                }
            }
            else -> {
                val config = viewModel.config as ConfigImpl
                if (config.getBoolean("isProfileDeletionEnabled", true)) {
                    val extraData = viewModel.initialProfileData.extraData
                    // A profile flagged as master is never deletable
                    if (extraData != null && extraData.any { it.key == "isMaster" && it.value }) {
                        // Returns from invoke directly, skipping the profile and type checks
                        // below.
                        return false
                    }
                    // Otherwise only an existing, non-HOME profile is deletable. When profile is
                    // null, meaning a new profile, the result is false.
                    viewModel.profile != null && viewModel.initialProfileData.profileType != ProfileType.HOME
                } else {
                    false
                }
            }
        }
    }
}
