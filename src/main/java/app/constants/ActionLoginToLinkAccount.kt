/*
 * Navigation directions for the action from the login screen to the link-account screen. They
 * carry offer fields, a registration token, a from-login flag and a social provider, all of them
 * required. Reading arguments builds a new Bundle each time. The two object arguments go through a
 * runtime Parcelable-or-Serializable check and throw UnsupportedOperationException if their type
 * is neither. The primitive token and flag are put directly. Equality compares all four arguments,
 * and the hash combines them in declaration order.
 */
package app.constants

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import java.io.Serializable

class ActionLoginToLinkAccount(
    val argOfferFields: ArgsFields,
    val argRegToken: String,
    val argFromLogin: Boolean,
    val argSocialProvider: SocialProvider
) : NavDirections {

    override val arguments: Bundle get() {
        val result = Bundle()
        // The Parcelable branch wins when the type implements both interfaces, so such a type is
        // always parcelled.
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putParcelable("argOfferFields", argOfferFields as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putSerializable("argOfferFields", argOfferFields as Serializable)
        } else {
            throw UnsupportedOperationException(
                ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // The token and flag need no type check because Bundle has direct puts for String and
        // Boolean.
        result.putString("argRegToken", argRegToken)
        result.putBoolean("argFromLogin", argFromLogin)

        if (Parcelable::class.java.isAssignableFrom(SocialProvider::class.java)) {
            result.putParcelable("argSocialProvider", argSocialProvider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialProvider::class.java)) {
            result.putSerializable("argSocialProvider", argSocialProvider as Serializable)
        } else {
            throw UnsupportedOperationException(
                SocialProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    /**
     * This is computed on every read rather than stored in a field; the value returned is the same
     * each time.
     */
    override val actionId: Int get() = R.id.action_loginFragment_to_linkAccountFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginToLinkAccount) return false

        if (argOfferFields != other.argOfferFields) return false
        if (argRegToken != other.argRegToken) return false
        if (argFromLogin != other.argFromLogin) return false
        if (argSocialProvider != other.argSocialProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // A standard multiply-by-31 combination. The flag contributes 1231 or 1237 as
        // Boolean.hashCode does, so equal argument sets always hash alike.
        var result = argOfferFields.hashCode()
        result = 31 * result + argRegToken.hashCode()
        result = 31 * result + if (argFromLogin) 1231 else 1237
        result = 31 * result + argSocialProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionLoginFragmentToLinkAccountFragment(argOfferFields=" + argOfferFields +
            ", argRegToken=" + argRegToken +
            ", argFromLogin=" + argFromLogin +
            ", argSocialProvider=" + argSocialProvider + ")"
    }
}
