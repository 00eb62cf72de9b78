/*
 * Packages five subscription-flow parameters as a navigation action, where actionId picks the
 * destination and arguments builds the Bundle. Each parameter's declared type is checked at
 * runtime, Parcelable first and then Serializable, so a type that implements both is stored as
 * Parcelable. Origin, requested offers and initial screen are required: if a type is neither,
 * reading arguments throws UnsupportedOperationException. Callback and legacy origin have no else
 * branch, so an unsupported type is left out of the Bundle.
 */
package app.premium.subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import java.io.Serializable

/**
 * Holds navigation arguments; arguments writes each one into a Bundle under the "arg"-prefixed
 * keys that toString also prints.
 */
data class PremiumSubscriptionFragmentAction(
    val origin: PremiumSubscriptionOrigin,
    val initialRequestedOffers: InitialRequestedOffers,
    val initialScreen: PremiumSubscriptionInitialScreen,
    val callback: SubscriptionFlowCallback? = null,
    val legacyOrigin: Origin = Origin.DEEPLINK
) : NavDirections {

    /**
     * This is a getter, not a stored value, so every read builds a new Bundle and changes a caller
     * makes to one copy never reach later reads.
     */
    override val arguments: Bundle get() = Bundle().apply {

        when {
            // The test looks at the declared class, not the instance, so the same branch is taken
            // for every value of this parameter.
            Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java) ->
                putParcelable("argOrigin", origin as Parcelable)

            // Enum classes implement Serializable, so enums take this branch, which is why the
            // error message allows them.
            Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java) ->
                putSerializable("argOrigin", origin as Serializable)

            else ->
                throw UnsupportedOperationException("${PremiumSubscriptionOrigin::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
            Parcelable::class.java.isAssignableFrom(InitialRequestedOffers::class.java) ->
                putParcelable("argInitialRequestedOffers", initialRequestedOffers as Parcelable)

            Serializable::class.java.isAssignableFrom(InitialRequestedOffers::class.java) ->
                putSerializable("argInitialRequestedOffers", initialRequestedOffers as Serializable)

            else ->
                throw UnsupportedOperationException("${InitialRequestedOffers::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
            // Callback may be null, and the safe cast then stores null under argCallback instead
            // of leaving the key out.
            Parcelable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java) ->
                putParcelable("argCallback", callback as? Parcelable)

            Serializable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java) ->
                putSerializable("argCallback", callback as? Serializable)
        }
        when {
            // Because legacyOrigin defaults to DEEPLINK, this key gets a value even when the
            // caller passes none, as long as Origin's type qualifies.
            Parcelable::class.java.isAssignableFrom(Origin::class.java) ->
                putParcelable("argLegacyOrigin", legacyOrigin as Parcelable)

            Serializable::class.java.isAssignableFrom(Origin::class.java) ->
                putSerializable("argLegacyOrigin", legacyOrigin as Serializable)
        }
        when {
            Parcelable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java) ->
                putParcelable("argInitialScreen", initialScreen as Parcelable)

            Serializable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java) ->
                putSerializable("argInitialScreen", initialScreen as Serializable)

            else ->
                throw UnsupportedOperationException("${PremiumSubscriptionInitialScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * The destination id is fixed, so every instance navigates through the same action.
     */
    override val actionId: Int get() = R.id.premium_subscription_action

    /**
     * Each field is printed with its own toString under its Bundle key name, and an absent
     * callback shows as null.
     */
    override fun toString(): String =
        "ActionSubscriptionsFragmentToPremiumSubscriptionFragment(argOrigin=$origin, argInitialRequestedOffers=$initialRequestedOffers, argInitialScreen=$initialScreen, argCallback=$callback, argLegacyOrigin=$legacyOrigin)"
}
