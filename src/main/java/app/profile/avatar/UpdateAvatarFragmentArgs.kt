/*
 * Holds the avatar screen's navigation arguments and rebuilds them from a Bundle. Both keys must
 * be present: profileType must not be null, but currentAvatar may be null.
 */
package app.profile.avatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import java.io.Serializable

data class UpdateAvatarFragmentArgs(
    val profileType: ProfileType,
    val currentAvatar: Avatar?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateAvatarFragmentArgs {
            // The class loader is set before any read so that Parcelable values can be unparcelled
            // into this module's classes.
            bundle.classLoader = UpdateAvatarFragmentArgs::class.java.classLoader
            val __profileType : ProfileType
            if (bundle.containsKey("profileType")) {
                // Checks the declared class, not the stored value, so an unsupported type fails
                // here before anything is read.
                if (Parcelable::class.java.isAssignableFrom(ProfileType::class.java) ||
                   Serializable::class.java.isAssignableFrom(ProfileType::class.java)) {
                    // The nullable cast lets a stored null reach the elvis check, which turns it
                    // into IllegalArgumentException. A value of the wrong type throws
                    // ClassCastException instead.
                    __profileType = bundle.get("profileType") as ProfileType?
                        ?: throw IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ProfileType::class.java.name +
                       " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue")
            }
            val __currentAvatar : Avatar?
            if (bundle.containsKey("currentAvatar")) {
                if (Parcelable::class.java.isAssignableFrom(Avatar::class.java) ||
                   Serializable::class.java.isAssignableFrom(Avatar::class.java)) {
                    // Unlike profileType, a stored null is kept here.
                    __currentAvatar = bundle.get("currentAvatar") as Avatar?
                } else {
                    throw UnsupportedOperationException(Avatar::class.java.name +
                       " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key still throws even though a null value is accepted.
                throw IllegalArgumentException("Required argument \"currentAvatar\" is missing and does not have an android:defaultValue")
            }
            return UpdateAvatarFragmentArgs(
                __profileType,
                __currentAvatar
            )
        }
    }
}
