/*
 * Describes the navigation action to the email validation screen. A required entry point and a
 * settings-mode flag are packed into a new Bundle each time arguments is read, under the keys
 * "argEntryPoint" and "argIsSettingsMode". Equality, hashCode and toString all cover both values.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionLinkAccountFragmentToEmailValidationFragment(
  val argEntryPoint: EmailValidationEntryPoint,
  val isSettingsMode: Boolean = false,
) : NavDirections {

  override val arguments: Bundle
    get() {
      val _result = Bundle()
      // The entry point type must be Parcelable or Serializable; otherwise reading arguments
      // throws UnsupportedOperationException and the flag is never written.
      if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
        _result.putParcelable("argEntryPoint", this.argEntryPoint as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
        _result.putSerializable("argEntryPoint", this.argEntryPoint as Serializable)
      } else {
        throw UnsupportedOperationException(EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      _result.putBoolean("argIsSettingsMode", this.isSettingsMode)
      return _result
    }

  override val actionId: Int = R.id.actionLinkAccountFragmentToEmailValidationFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    
    other as ActionLinkAccountFragmentToEmailValidationFragment
    
    if (argEntryPoint != other.argEntryPoint) return false
    if (isSettingsMode != other.isSettingsMode) return false

    return true
  }

  override fun hashCode(): Int {
    var result = argEntryPoint.hashCode()
    // Combines both fields so that instances equal under equals hash alike; for example an entry
    // point hashing to 7 with isSettingsMode true gives 31 * 7 + 1231 = 1448.
    result = 31 * result + isSettingsMode.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionLinkAccountFragmentToEmailValidationFragment(argEntryPoint=$argEntryPoint, argIsSettingsMode=$isSettingsMode)"
  }
}
