/*
 * Describes one navigation action as a value: the constructor carries the destination's arguments,
 * most with defaults, and actionId names the action to run. A navigator reads actionId and the
 * arguments Bundle together. The Bundle is rebuilt on every read, and each property is written
 * under a key equal to its own name, so the receiving side must read the same keys. Only
 * argOfferFields has no default and must be supplied.
 */
package app.continuation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.authentication.presentation.common.AccountAuthenticationOrigin
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import java.io.Serializable

data class ActionPremiumSubscriptionFragmentToAccountFragment(
    val argOfferFields: ArgsFields,
    val argHasSubscriptionConfirmed: Boolean = false,

    val argInitialScreen: AccountHostInitialScreen = AccountHostInitialScreen.PAIRING,
    val argSkippable: Boolean = false,
    val argQuitIfNotLogged: Boolean = false,
    val argRequestCode: Int = 0,
    val argCallback: AccountChildCallback? = null,
    val argAuthenticationOrigin: AccountAuthenticationOrigin = AccountAuthenticationOrigin.OTHER,
    val argIsSettingsMode: Boolean = false,

) : NavDirections {
    override val actionId: Int = R.id.action_premiumSubscriptionFragment_to_accountFragment

    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST")
        get() {
            val __outBundle = Bundle()
            __outBundle.putBoolean("argHasSubscriptionConfirmed", this.argHasSubscriptionConfirmed)
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // Parcelable, and a Java enum takes the second branch because enums implement
            // Serializable. If the type implements neither, the key is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
                __outBundle.putParcelable("argInitialScreen", this.argInitialScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
                __outBundle.putSerializable("argInitialScreen", this.argInitialScreen as Serializable)
            }
            __outBundle.putBoolean("argSkippable", this.argSkippable)
            __outBundle.putBoolean("argQuitIfNotLogged", this.argQuitIfNotLogged)
            __outBundle.putInt("argRequestCode", this.argRequestCode)
            if (Parcelable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
                // The cast keeps null, so a null callback is still written under its key with a
                // null value.
                __outBundle.putParcelable("argCallback", this.argCallback as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
                __outBundle.putSerializable("argCallback", this.argCallback as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java)) {
                __outBundle.putParcelable("argOfferFields", this.argOfferFields as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
                __outBundle.putSerializable("argOfferFields", this.argOfferFields as Serializable)
            } else {
                // Unlike the other object arguments, this required one makes the getter throw,
                // instead of leaving the key out, when its type can be put in a Bundle neither
                // way.
                throw UnsupportedOperationException(ArgsFields::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java)) {
                __outBundle.putParcelable("argAuthenticationOrigin", this.argAuthenticationOrigin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java)) {
                __outBundle.putSerializable("argAuthenticationOrigin", this.argAuthenticationOrigin as Serializable)
            }
            __outBundle.putBoolean("argIsSettingsMode", this.argIsSettingsMode)
            return __outBundle
        }
}
