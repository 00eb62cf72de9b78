/*
 * Holds the edit-profile screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * sets the bundle's class loader so that a Profile can be unmarshalled, then reads the optional
 * profile key. When the key is absent, profile is null.
 */
package app.profile.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.profile.domain.model.Profile
import java.io.Serializable

data class EditProfileFragmentArgs(val profile: Profile? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            val __profile: Profile? = if (bundle.containsKey("profile")) {
                // The check looks at the Profile class, not at the stored value, so if Profile
                // implemented neither interface, any bundle holding the key would throw.
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) ||
                    Serializable::class.java.isAssignableFrom(Profile::class.java)
                ) {
                    // A key that is present but holds null also gives a null profile.
                    bundle.get("profile") as Profile?
                } else {
                    throw UnsupportedOperationException(
                        Profile::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return EditProfileFragmentArgs(profile = __profile)
        }
    }

}
