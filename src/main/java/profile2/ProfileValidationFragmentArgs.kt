/*
 * Rebuilds the fragment's navigation arguments from a Bundle. The optional profileData entry is
 * read if present, and profileData is null when the key is absent.
 */
package profile2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import java.io.Serializable

public data class ProfileValidationFragmentArgs(
    public val profileData: ProfileData? = null,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ProfileValidationFragmentArgs {
            // The class loader must be set first so the bundle can restore a Parcelable or
            // Serializable ProfileData.
            bundle.setClassLoader(ProfileValidationFragmentArgs::class.java.classLoader)
            val __profileData : ProfileData?
            if (bundle.containsKey("profileData")) {
                // The check is on the ProfileData class, not on the stored value, so it gives the
                // same result every time.
                if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
                    // A stored null gives null, and a value of another type throws
                    // ClassCastException.
                    __profileData = bundle.get("profileData") as ProfileData?
                } else {
                    throw
                            UnsupportedOperationException(ProfileData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __profileData = null
            }
            return ProfileValidationFragmentArgs(__profileData)
        }
    }
}
