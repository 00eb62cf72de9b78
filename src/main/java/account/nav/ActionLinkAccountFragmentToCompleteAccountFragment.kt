/*
 * Describes one navigation action as a NavDirections value: the fixed action id plus a Bundle
 * holding an optional email-validation entry point under the key "argEntryPoint". Two instances
 * are equal when their entry points are equal.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionLinkAccountFragmentToCompleteAccountFragment(
  val entryPoint: EmailValidationEntryPoint? = null,
) : NavDirections {

  override val arguments: Bundle
    get() {
      val _result = Bundle()
      // The branch is chosen by the declared type, not the runtime value, so a null entryPoint is
      // still written under the key as a null Parcelable or Serializable.
      if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
        _result.putParcelable("argEntryPoint", this.entryPoint as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
        _result.putSerializable("argEntryPoint", this.entryPoint as Serializable?)
      }
      return _result
    }

  override val actionId: Int = R.id.actionLinkAccountFragmentToCompleteAccountFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    
    other as ActionLinkAccountFragmentToCompleteAccountFragment
    
    if (entryPoint != other.entryPoint) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entryPoint?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "ActionLinkAccountFragmentToCompleteAccountFragment(argEntryPoint=$entryPoint)"
  }
}
