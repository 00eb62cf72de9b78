/*
 * Describes navigation from the edit-profile screen to profile validation, optionally carrying the
 * profile data. Unlike the avatar action, when ProfileData is neither Parcelable nor Serializable
 * the bundle is simply left empty and nothing is thrown.
 */
package app.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import java.io.Serializable

class EditProfileToValidationAction(
    val profileData: ProfileData? = null,
) : NavDirections {

    override val actionId: Int = R.id.action_editProfileFragment_to_profile_validation

    override val arguments: Bundle get() {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java)) {
                // A null profileData is still written under the key, so the receiving side finds
                // the key holding null.
                putParcelable("profileData", this@EditProfileToValidationAction.profileData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
                putSerializable("profileData", this@EditProfileToValidationAction.profileData as Serializable?)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditProfileToValidationAction) return false

        if (profileData != other.profileData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null profileData hashes to 0, which matches equals treating two null payloads as
        // equal.
        var result = profileData?.hashCode() ?: 0
        return result
    }

    override fun toString(): String { return "ActionEditProfileFragmentToProfileValidationFragment(profileData=$profileData)"
    }
}
