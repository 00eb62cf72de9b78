/*
 * Builds the navigation arguments from a Bundle that must hold a non-null "params" entry whose
 * type can be parcelled or serialized.
 */
package app.premium6

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
import java.io.Serializable

data class PremiumConfirmationFragmentArgs(
    val params: PremiumConfirmationParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumConfirmationFragmentArgs {
            // Sets this class's loader so that bundle.get can restore a Parcelable value whose
            // class is defined in the app.
            bundle.setClassLoader(PremiumConfirmationFragmentArgs::class.java.classLoader)
            // A missing key fails at once because there is no default value to fall back on.
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // Runs before any read: it throws if the declared type is neither Parcelable nor
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java)
            ) {
                throw UnsupportedOperationException(PremiumConfirmationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type makes the cast throw ClassCastException. A stored null
            // passes the cast and is rejected below.
            val params = bundle.get("params") as PremiumConfirmationParams?
            if (params == null) {
                throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            }
            return PremiumConfirmationFragmentArgs(params)
        }

    }
}
