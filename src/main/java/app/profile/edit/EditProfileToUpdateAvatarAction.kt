/*
 * Describes navigation from the edit-profile screen to the avatar update screen, carrying the
 * profile type and the current avatar. Each read of arguments builds a new Bundle. It picks
 * putParcelable or putSerializable by checking the declared classes at runtime and throws if a
 * type supports neither. equals and hashCode compare both fields, so two actions built from equal
 * values are equal.
 */
package app.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import java.io.Serializable

class EditProfileToUpdateAvatarAction(
    val profileType: ProfileType,
    val currentAvatar: Avatar?,
) : NavDirections {

    override val actionId: Int = R.id.action_editProfileFragment_to_updateAvatarFragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                // Parcelable is checked first. An enum that implements neither interface still
                // passes the Serializable check, because Java enums are Serializable.
                Parcelable::class.java.isAssignableFrom(ProfileType::class.java) ->
                    putParcelable("profileType", this@EditProfileToUpdateAvatarAction.profileType as Parcelable)
                Serializable::class.java.isAssignableFrom(ProfileType::class.java) ->
                    putSerializable("profileType", this@EditProfileToUpdateAvatarAction.profileType as Serializable)
                else -> throw UnsupportedOperationException(ProfileType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            when {
                // The nullable cast lets a missing avatar be stored as a null value under the
                // currentAvatar key instead of failing the cast.
                Parcelable::class.java.isAssignableFrom(Avatar::class.java) -> putParcelable("currentAvatar", this@EditProfileToUpdateAvatarAction.currentAvatar as Parcelable?)
                Serializable::class.java.isAssignableFrom(Avatar::class.java) -> putSerializable("currentAvatar", this@EditProfileToUpdateAvatarAction.currentAvatar as Serializable?)
                else -> throw UnsupportedOperationException(Avatar::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileToUpdateAvatarAction) return false

        if (profileType != other.profileType) return false
        if (currentAvatar != other.currentAvatar) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, and a null avatar contributes 0. For example,
        // a profileType hash of 7 with a null avatar gives 31 * 7 + 0 = 217.
        var result = profileType.hashCode()
        result = 31 * result + (currentAvatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String { return "ActionEditProfileFragmentToUpdateAvatarFragment(profileType=$profileType, currentAvatar=$currentAvatar)"
    }
}
