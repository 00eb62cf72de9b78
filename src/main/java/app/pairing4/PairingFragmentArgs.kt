/*
 * Holds the optional email-validation entry point passed to the pairing fragment and rebuilds it
 * from a navigation Bundle. Equality and hashing come from the data class and depend only on
 * entryPoint.
 */
package app.pairing4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

/**
 * Navigation arguments of [PairingFragment].
 */
public data class PairingFragmentArgs(
    val entryPoint: EmailValidationEntryPoint? = null
) : NavArgs {
    /**
     * Prints the Bundle key name rather than the property name.
     */
    override fun toString(): String = "PairingFragmentArgs(argEntryPoint=$entryPoint)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PairingFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the entry-point class when that
            // class is Parcelable.
            bundle.classLoader = PairingFragmentArgs::class.java.classLoader
            // If the key is absent, the result is null. If the key is present, its value may still
            // be null.
            val entryPoint = if (bundle.containsKey("argEntryPoint")) {
                // Enums are Serializable, so they pass this check. Any other type that is neither
                // Parcelable nor Serializable throws before the Bundle is read.
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) || Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
                    bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                } else {
                    throw UnsupportedOperationException(
                        "${EmailValidationEntryPoint::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                }
            } else {
                null
            }
            return PairingFragmentArgs(entryPoint)
        }
    }
}
