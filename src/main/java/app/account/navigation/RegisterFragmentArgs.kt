/*
 * Holds the arguments the register screen receives, with keys "argOfferFields", "argInitialEmail"
 * and "argEntryPoint". toBundle writes these values into a Bundle, and fromBundle reads them back.
 * The offer fields are required, while the initial email and entry point default to null.
 * fromBundle rejects a Bundle whose offer fields are missing or null, and uses null for either
 * optional value whose key is absent.
 */
package app.account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.ArgsFields
import java.io.Serializable

class RegisterFragmentArgs(
    val offerFields: ArgsFields,
    val initialEmail: String? = null,
    val entryPoint: EmailValidationEntryPoint? = null
) : NavArgs {

    fun toBundle(): Bundle {
        var result = Bundle()
        var offerFieldsParcelable = offerFields
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java))
            result.putParcelable("argOfferFields", offerFieldsParcelable as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java))
            result.putSerializable("argOfferFields", offerFieldsParcelable as Serializable)
        else
            throw UnsupportedOperationException(ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        // putString accepts null, so a null initial email is still stored under its key and read
        // back as null.
        result.putString("argInitialEmail", initialEmail)
        var entryPointParcelable = entryPoint
        // If EmailValidationEntryPoint implements neither interface, no "argEntryPoint" key is
        // written, and fromBundle then leaves entryPoint null.
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putParcelable("argEntryPoint", entryPointParcelable as Parcelable?)
        else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putSerializable("argEntryPoint", entryPointParcelable as Serializable?)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterFragmentArgs) return false
        if (this.offerFields != other.offerFields) return false
        if (this.initialEmail != other.initialEmail) return false
        if (this.entryPoint != other.entryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        var result = offerFields.fields.hashCode()
        result = 31 * result + (initialEmail?.hashCode() ?: 0)
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterFragmentArgs(argOfferFields=$offerFields, argInitialEmail=$initialEmail, argEntryPoint=$entryPoint)"
    }

    companion object Companion {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            var offerFields: ArgsFields?
            bundle.setClassLoader(RegisterFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("argOfferFields")) {
                // The type check only gates the read. The value comes from the untyped get and is
                // then cast, so a stored value of another type fails with ClassCastException at
                // the cast.
                if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgsFields::class.java)
                ) {
                    offerFields = bundle.get("argOfferFields") as ArgsFields?
                } else {
                    throw UnsupportedOperationException(ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because offerFields may not be null.
                if (offerFields == null) {
                    throw IllegalArgumentException("Argument \"argOfferFields\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argOfferFields\" is missing and does not have an android:defaultValue")
            }

            // Optional values start as null, so an absent key keeps that default. For example, a
            // Bundle holding only "argOfferFields" yields initialEmail = null and entryPoint =
            // null.
            var initialEmail: String? = null
            if (bundle.containsKey("argInitialEmail"))
                initialEmail = bundle.getString("argInitialEmail")

            var entryPoint: EmailValidationEntryPoint? = null
            if (bundle.containsKey("argEntryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) || Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
                    entryPoint = bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                else
                    throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return RegisterFragmentArgs(offerFields, initialEmail, entryPoint)
        }
    }
}
