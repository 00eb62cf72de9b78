/*
 * Rebuilds the email validation screen's navigation arguments from a Bundle: a required, non-null
 * entry point and an optional settings-mode flag that defaults to false.
 */
package feature.authentication.emailvalidation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

data class EmailValidationFragmentArgs(
    val argEntryPoint: EmailValidationEntryPoint,
    val argIsSettingsMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the entry point's own class when
            // it is read.
            bundle.classLoader = EmailValidationFragmentArgs::class.java.classLoader
            val __entryPoint : EmailValidationEntryPoint?
            if (bundle.containsKey("argEntryPoint")) {
                // The entry point is read only when its type is Parcelable or Serializable;
                // otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
                    __entryPoint = bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                } else {
                    throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argEntryPoint\" is missing and does not have an android:defaultValue")
            }
            // If the key is present but holds null, the call throws IllegalArgumentException, just
            // as it does when the key is missing.
            if (__entryPoint == null) {
                throw IllegalArgumentException("Argument \"argEntryPoint\" is marked as non-null but was passed a null value.")
            }
            // Example: a bundle holding only argEntryPoint gives argIsSettingsMode false, because
            // the flag is read only when its key exists.
            return EmailValidationFragmentArgs(__entryPoint, bundle.containsKey("argIsSettingsMode")
                        && bundle.getBoolean("argIsSettingsMode"))
        }
    }
}
