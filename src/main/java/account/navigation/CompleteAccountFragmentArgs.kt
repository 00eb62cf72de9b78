/*
 * Reads the optional email-validation entry point out of a navigation Bundle. A missing key gives
 * null, which is the same as the constructor default.
 */
package account.navigation

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

public data class CompleteAccountFragmentArgs(
    val argEntryPoint: EmailValidationEntryPoint? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CompleteAccountFragmentArgs {
            // Setting the class loader lets the Bundle rebuild app-defined Parcelable or
            // Serializable values when they are read.
            bundle.classLoader = CompleteAccountFragmentArgs::class.java.classLoader
            val __argEntryPoint : EmailValidationEntryPoint?
            if (bundle.containsKey("argEntryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
                    // Only the presence of the key is checked, so a stored null also gives null. A
                    // value of another type fails this cast.
                    __argEntryPoint = bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                } else {
                    throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __argEntryPoint = null
            }
            return CompleteAccountFragmentArgs(__argEntryPoint)
        }
    }
}
