/*
 * Navigation directions for the action from the login screen to the complete-account screen. They
 * carry an optional entry point, which is packed into a new Bundle each time the navigation
 * framework reads arguments. Equality and hashing depend only on that entry point.
 */
package app.constants

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionLoginToCompleteAccount(val argEntryPoint: EmailValidationEntryPoint? = null) : NavDirections {
    override val actionId: Int = R.id.action_loginFragment_to_completeAccountFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The storage call is chosen by whether the declared type implements Parcelable, and
        // failing that Serializable. A null entry point is still stored under its key. If the type
        // is neither, the key is left out and no error is raised.
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putParcelable("argEntryPoint", argEntryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putSerializable("argEntryPoint", argEntryPoint as Serializable?)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginToCompleteAccount) return false
        if (argEntryPoint != other.argEntryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        // A null entry point hashes to 0, so every action without an entry point shares one hash.
        return argEntryPoint?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionLoginFragmentToCompleteAccountFragment(argEntryPoint=" + argEntryPoint + ")"
    }
}
