/*
 * Builds the navigation action from the register screen to the complete-account screen, carrying
 * one optional entry point. The arguments getter puts it into a Bundle under "argEntryPoint". It
 * uses putParcelable or putSerializable depending on which interface the EmailValidationEntryPoint
 * class implements. equals and hashCode depend on the entry point alone.
 */
package app.account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import java.io.Serializable

class ActionRegisterFragmentToCompleteAccountFragment(val entryPoint: EmailValidationEntryPoint? = null) :
    NavDirections {

    override val actionId: Int
        get() = R.id.action_registerFragment_to_completeAccountFragment

    override val arguments: Bundle get() {
        var result = Bundle()
        var entryPointParcelable = entryPoint
        // The check looks at the declared class, not the instance, so a null entryPoint is still
        // written as a null value under the key. If the class implements neither interface, no key
        // is written at all.
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putParcelable("argEntryPoint", entryPointParcelable as Parcelable?)
        else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java))
            result.putSerializable("argEntryPoint", entryPointParcelable as Serializable?)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterFragmentToCompleteAccountFragment) return false
        if (this.entryPoint != other.entryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        // A null entry point hashes to 0, which matches equals treating two null entry points as
        // equal.
        var result = entryPoint?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionRegisterFragmentToCompleteAccountFragment(argEntryPoint=$entryPoint)"
    }
}
