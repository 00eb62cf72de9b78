/*
 * Builds the navigation step from the complete-account screen to email validation, carrying an
 * entry point and a settings-mode flag. Navigation reads actionId and arguments; the getter
 * creates a new Bundle on each read. The equality and hash members use both fields, so two
 * directions with equal arguments count as the same value.
 */
package account.navigation

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

public class ActionCompleteAccountToEmailValidation(
    val argEntryPoint: EmailValidationEntryPoint,
    val argIsSettingsMode: Boolean = false
) : NavDirections {
    /**
     * Resource id of the navigation action in the graph; it is used as given.
     */
    override val actionId: Int  = 2131427406

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. A type with neither fails only when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
                result.putParcelable("argEntryPoint", this.argEntryPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
                result.putSerializable("argEntryPoint", this.argEntryPoint as Serializable)
            } else {
                throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These key names must match the ones the destination's argument reader looks up.
            result.putBoolean("argIsSettingsMode", this.argIsSettingsMode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ActionCompleteAccountToEmailValidation
        if (argEntryPoint != other.argEntryPoint) return false
        if (argIsSettingsMode != other.argIsSettingsMode) return false
        return true
    }

    /**
     * Standard 31-multiplier combination: with an entry hash of 7 and a true flag, the result is
     * 31*7 + true.hashCode().
     */
    override fun hashCode(): Int {
        var result = argEntryPoint.hashCode()
        result = 31 * result + argIsSettingsMode.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionCompleteAccountFragmentToEmailValidationFragment(argEntryPoint=$argEntryPoint, argIsSettingsMode=$argIsSettingsMode)"
}
