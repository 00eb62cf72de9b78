/*
 * Builds the navigation action from the register screen to the link-account screen. It carries the
 * offer fields, a registration token, whether the flow came from login, and the social provider.
 * The arguments getter writes all four into one Bundle, storing the two object types as Parcelable
 * or Serializable. It throws UnsupportedOperationException when either type supports neither.
 * equals compares all four values, and toString lists them under their bundle keys.
 */
package app.account.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import java.io.Serializable

class ActionRegisterFragmentToLinkAccountFragment(
    val offerFields: ArgsFields,
    val regToken: String,
    val fromLogin: Boolean,
    val socialProvider: SocialProvider
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_registerFragment_to_linkAccountFragment

    override val arguments: Bundle get() {
        var result = Bundle()
        var offerFieldsParcelable = offerFields
        // Each object argument is checked the same way. The Parcelable branch wins when a class
        // implements both interfaces, and Serializable is used only as the fallback.
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java))
            result.putParcelable("argOfferFields", offerFieldsParcelable as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java))
            result.putSerializable("argOfferFields", offerFieldsParcelable as Serializable)
        else
            throw UnsupportedOperationException(ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        // The token and flag need no type check, because Bundle stores strings and booleans
        // directly.
        result.putString("argRegToken", regToken)
        result.putBoolean("argFromLogin", fromLogin)
        var socialProviderParcelable = socialProvider
        if (Parcelable::class.java.isAssignableFrom(SocialProvider::class.java))
            result.putParcelable("argSocialProvider", socialProviderParcelable as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(SocialProvider::class.java))
            result.putSerializable("argSocialProvider", socialProviderParcelable as Serializable)
        else
            throw UnsupportedOperationException(SocialProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRegisterFragmentToLinkAccountFragment) return false
        if (this.offerFields != other.offerFields) return false
        if (this.regToken != other.regToken) return false
        if (this.fromLogin != other.fromLogin) return false
        if (this.socialProvider != other.socialProvider) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the four hashes left to right with the factor 31, so the same values in a
        // different order give a different result. fromLogin adds 1231 when true and 1237 when
        // false.
        var result = offerFields.fields.hashCode()
        result = 31 * result + regToken.hashCode()
        result = 31 * result + fromLogin.hashCode()
        result = 31 * result + socialProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionRegisterFragmentToLinkAccountFragment(argOfferFields=$offerFields, argRegToken=$regToken, argFromLogin=$fromLogin, argSocialProvider=$socialProvider)"
    }

}
