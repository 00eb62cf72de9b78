/*
 * Typed navigation arguments for the login screen. fromBundle rebuilds them from a received
 * Bundle, and toBundle writes them back under the same keys that fromBundle reads. The offer
 * fields and the subscription flag are required: a missing key, or a null offer-fields value,
 * throws IllegalArgumentException. The entry point is optional and falls back to null. In both
 * directions, how an object argument is stored is decided by checking its declared type against
 * Parcelable and Serializable at runtime.
 */
package app.constants

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.ArgsFields
import java.io.Serializable

class LoginFragmentArgs(
    val argOfferFields: ArgsFields,
    val argHasSubscriptionConfirmed: Boolean,
    val argEntryPoint: EmailValidationEntryPoint? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Before any value is read, the passed bundle's class loader is set to this class's
            // loader so that custom Parcelable values can be unparcelled. The caller's bundle is
            // modified by this.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val argOfferFields: ArgsFields?
            if (bundle.containsKey("argOfferFields")) {
                if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgsFields::class.java)
                ) {
                    // bundle.get returns the raw stored value. Any non-null value of another type
                    // fails this cast with ClassCastException. A present key holding null is
                    // reported separately from a missing key.
                    argOfferFields = bundle.get("argOfferFields") as ArgsFields?
                    if (argOfferFields == null) {
                        throw IllegalArgumentException(
                            "Argument \"argOfferFields\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"argOfferFields\" is missing and does not have an android:defaultValue")
            }

            val argHasSubscriptionConfirmed: Boolean
            if (bundle.containsKey("argHasSubscriptionConfirmed")) {
                // The containsKey check is what turns a missing flag into an error, because
                // getBoolean on its own would quietly return false.
                argHasSubscriptionConfirmed = bundle.getBoolean("argHasSubscriptionConfirmed")
            } else {
                throw IllegalArgumentException("Required argument \"argHasSubscriptionConfirmed\" is missing and does not have an android:defaultValue")
            }

            val argEntryPoint: EmailValidationEntryPoint?
            if (bundle.containsKey("argEntryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)
                ) {
                    // Unlike the offer fields, a present key holding null is accepted here and
                    // yields a null entry point.
                    argEntryPoint = bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                } else {
                    throw UnsupportedOperationException(
                        EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // An absent key gives the same null as the constructor default, so args built
                // either way compare equal.
                argEntryPoint = null
            }

            return LoginFragmentArgs(argOfferFields, argHasSubscriptionConfirmed, argEntryPoint)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putParcelable("argOfferFields", argOfferFields as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putSerializable("argOfferFields", argOfferFields as Serializable)
        } else {
            throw UnsupportedOperationException(
                ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        result.putBoolean("argHasSubscriptionConfirmed", argHasSubscriptionConfirmed)

        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            // A null entry point is still written under its key, and fromBundle reads it back as
            // null. If the type is neither Parcelable nor Serializable, the key is omitted and
            // fromBundle again falls back to null.
            result.putParcelable("argEntryPoint", argEntryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putSerializable("argEntryPoint", argEntryPoint as Serializable?)
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFragmentArgs) return false

        if (argOfferFields != other.argOfferFields) return false
        if (argHasSubscriptionConfirmed != other.argHasSubscriptionConfirmed) return false
        if (argEntryPoint != other.argEntryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // As an example, offer hash h with the flag false and no entry point gives 31 * (31 * h +
        // 1237) + 0.
        var result = argOfferFields.hashCode()
        result = 31 * result + if (argHasSubscriptionConfirmed) 1231 else 1237
        result = 31 * result + (argEntryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFragmentArgs(argOfferFields=" + argOfferFields +
            ", argHasSubscriptionConfirmed=" + argHasSubscriptionConfirmed +
            ", argEntryPoint=" + argEntryPoint + ")"
    }
}
