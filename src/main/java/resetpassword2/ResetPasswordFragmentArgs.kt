/*
 * Carries the optional starting email for the reset-password screen and rebuilds it from a
 * navigation Bundle, with value equality on that one field.
 */
package resetpassword2

import android.os.Bundle
import androidx.navigation.NavArgs

class ResetPasswordFragmentArgs(
    val initialEmail: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            // A missing key gives null, and so does a present key that holds a non-string value.
            val initialEmail = if (bundle.containsKey("argInitialEmail")) {
                bundle.getString("argInitialEmail")
            } else {
                null
            }
            return ResetPasswordFragmentArgs(initialEmail)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordFragmentArgs) return false
        if (initialEmail != other.initialEmail) return false
        return true
    }

    override fun hashCode(): Int {
        return initialEmail?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResetPasswordFragmentArgs(argInitialEmail=$initialEmail)"
    }
}
