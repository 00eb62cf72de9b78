/*
 * Navigation directions for the action from the login screen to email validation. They carry a
 * required entry point and a settings-mode flag that defaults to false. Both are written into a
 * fresh Bundle on each read of arguments, and both take part in equality and hashing.
 */
package app.constants

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionLoginToEmailValidation(
    val argEntryPoint: EmailValidationEntryPoint,
    val argIsSettingsMode: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_emailValidationFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The entry point is non-null and must be stored. If its type is neither Parcelable nor
        // Serializable, every read of arguments throws UnsupportedOperationException instead of
        // leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putParcelable("argEntryPoint", argEntryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putSerializable("argEntryPoint", argEntryPoint as Serializable)
        } else {
            throw UnsupportedOperationException(
                EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The flag is always written, so even the default false is present under its key.
        result.putBoolean("argIsSettingsMode", argIsSettingsMode)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginToEmailValidation) return false
        if (argEntryPoint != other.argEntryPoint) return false
        if (argIsSettingsMode != other.argIsSettingsMode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = argEntryPoint.hashCode()
        // 1231 and 1237 are what java.lang.Boolean.hashCode gives for true and false. For example,
        // settings mode off yields 31 * entryHash + 1237.
        result = 31 * result + if (argIsSettingsMode) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToEmailValidationFragment(argEntryPoint=" + argEntryPoint +
            ", argIsSettingsMode=" + argIsSettingsMode + ")"
    }
}
