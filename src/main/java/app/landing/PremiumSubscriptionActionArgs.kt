/*
 * Turns the five premium-subscription arguments into a navigation action that a navigation
 * controller can consume through actionId and arguments. The arguments getter builds a new Bundle
 * on each read and checks each property's declared type at runtime. A Parcelable type is stored
 * with putParcelable, otherwise a Serializable type with putSerializable. The three required
 * arguments throw UnsupportedOperationException when their type is neither; the two defaulted ones
 * have no fallback branch.
 */
package app.landing

import android.os.Bundle
import android.os.Parcelable
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * Arguments for the landing-to-premium-subscription action. arguments writes each one to a Bundle
 * keyed by its property name.
 */
data class PremiumSubscriptionActionArgs(
    @JvmField val argOrigin: PremiumSubscriptionOrigin,
    @JvmField val argInitialRequestedOffers: InitialRequestedOffers,
    @JvmField val argInitialScreen: PremiumSubscriptionInitialScreen,
    @JvmField val argCallback: SubscriptionFlowCallback? = null,
    @JvmField val argLegacyOrigin: Origin = Origin.DEEPLINK,
) : NavDirections {

    /**
     * The action id is the resource id of the landing-to-premium-subscription navigation action.
     */
    override val actionId: Int = R.id.action_landingFragment_to_premiumSubscriptionFragment

    /**
     * A new Bundle is built on every read, so callers that change it do not affect this object or
     * later reads. Keys are looked up by name, so the write order, which differs from the
     * constructor order, does not matter.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        when {
            // The check uses the declared class, not the runtime instance. Parcelable is tested
            // first, so a type implementing both interfaces is stored as a Parcelable.
            Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java) -> bundle.putParcelable("argOrigin", argOrigin as Parcelable)
            Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java) -> bundle.putSerializable("argOrigin", argOrigin as Serializable)
            else -> throw UnsupportedOperationException("${PremiumSubscriptionOrigin::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
            Parcelable::class.java.isAssignableFrom(InitialRequestedOffers::class.java) -> bundle.putParcelable("argInitialRequestedOffers", argInitialRequestedOffers as Parcelable)
            Serializable::class.java.isAssignableFrom(InitialRequestedOffers::class.java) -> bundle.putSerializable("argInitialRequestedOffers", argInitialRequestedOffers as Serializable)
            else -> throw UnsupportedOperationException("${InitialRequestedOffers::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
            // argCallback may be null, so it is cast to a nullable type and a null is stored under
            // the key as is. With no else branch, a type that is neither Parcelable nor
            // Serializable leaves the key absent instead of throwing.
            Parcelable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java) -> bundle.putParcelable("argCallback", argCallback as Parcelable?)
            Serializable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java) -> bundle.putSerializable("argCallback", argCallback as Serializable?)
        }
        when {
            // Like argCallback, argLegacyOrigin has no throwing branch; when the caller omits it,
            // the stored value is the Origin.DEEPLINK default.
            Parcelable::class.java.isAssignableFrom(Origin::class.java) -> bundle.putParcelable("argLegacyOrigin", argLegacyOrigin as Parcelable)
            Serializable::class.java.isAssignableFrom(Origin::class.java) -> bundle.putSerializable("argLegacyOrigin", argLegacyOrigin as Serializable)
        }
        when {
            Parcelable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java) -> bundle.putParcelable("argInitialScreen", argInitialScreen as Parcelable)
            Serializable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java) -> bundle.putSerializable("argInitialScreen", argInitialScreen as Serializable)
            else -> throw UnsupportedOperationException("${PremiumSubscriptionInitialScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * This overrides the data-class toString so that the output carries the action's name rather
     * than the class name; the fields are listed in constructor order.
     */
    override fun toString(): String =
        "ActionLandingFragmentToPremiumSubscriptionFragment(argOrigin=$argOrigin, argInitialRequestedOffers=$argInitialRequestedOffers, argInitialScreen=$argInitialScreen, argCallback=$argCallback, argLegacyOrigin=$argLegacyOrigin)"
}
