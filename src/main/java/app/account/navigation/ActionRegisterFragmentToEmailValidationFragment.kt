/*
 * Builds the navigation action from the register screen to the email-validation screen, with a
 * required entry point and a settings-mode flag that defaults to false. The arguments getter
 * writes both into a Bundle under "argEntryPoint" and "argIsSettingsMode". equals and hashCode
 * cover both values.
 */
package app.account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionRegisterFragmentToEmailValidationFragment(
    val entryPoint: EmailValidationEntryPoint,
    val isSettingsMode: Boolean = false
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_registerFragment_to_emailValidationFragment

    override val arguments: Bundle get() {
        var result = Bundle()
        var entryPointParcelable = entryPoint
        // The entry point here is non-null, so the casts use non-nullable types. If the class is
        // neither Parcelable nor Serializable, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putParcelable("argEntryPoint", entryPointParcelable as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putSerializable("argEntryPoint", entryPointParcelable as Serializable)
        else
            throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        result.putBoolean("argIsSettingsMode", isSettingsMode)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterFragmentToEmailValidationFragment) return false
        if (this.entryPoint != other.entryPoint) return false
        if (this.isSettingsMode != other.isSettingsMode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = entryPoint.hashCode()
        // Combines the two hashes with the factor 31. For example, an entry point hashing to 5
        // with isSettingsMode true gives 31 * 5 + 1231 = 1386, since true hashes to 1231.
        result = 31 * result + isSettingsMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRegisterFragmentToEmailValidationFragment(argEntryPoint=$entryPoint, argIsSettingsMode=$isSettingsMode)"
    }
}
