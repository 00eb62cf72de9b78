/*
 * Describes one navigation action, a fixed action id plus five arguments, for moving from the
 * account screen to the premium subscription screen. The arguments getter builds a fresh Bundle on
 * each read. For each argument, it checks the declared type, not the runtime value, and stores the
 * argument as Parcelable or as Serializable. The three required arguments throw
 * UnsupportedOperationException when their type is neither. The callback and the legacy origin are
 * just left out of the bundle in that case.
 */
package app.account3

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
 * Being a data class, equality, hashCode and copy cover all five arguments, so two directions with
 * equal arguments compare equal.
 */
data class ActionAccountToPremiumSubscription(
    val argOrigin: PremiumSubscriptionOrigin,
    val argInitialRequestedOffers: InitialRequestedOffers,
    val argInitialScreen: PremiumSubscriptionInitialScreen,
    val argCallback: SubscriptionFlowCallback? = null,
    val argLegacyOrigin: Origin = Origin.DEEPLINK
) : NavDirections {
    /**
     * The action id is the same for every instance, so only the arguments tell two directions
     * apart.
     */
    override val actionId: Int = R.id.actionAccountFragmentToPremiumSubscriptionFragment

    /**
     * Each Bundle key is the property's own name, so the screen reading the arguments must use
     * these exact strings.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Enums count as Serializable in Java, so enum types go to the second branch and never
        // reach the throw.
        if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
            result.putParcelable("argOrigin", this.argOrigin as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
                throw UnsupportedOperationException(
                    "${PremiumSubscriptionOrigin::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("argOrigin", this.argOrigin as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(InitialRequestedOffers::class.java)) {
            result.putParcelable("argInitialRequestedOffers", this.argInitialRequestedOffers as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(InitialRequestedOffers::class.java)) {
                throw UnsupportedOperationException(
                    "${InitialRequestedOffers::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("argInitialRequestedOffers", this.argInitialRequestedOffers as Serializable)
        }
        // The callback may be null, so the nullable casts store a null value under the key rather
        // than failing.
        if (Parcelable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java)) {
            result.putParcelable("argCallback", this.argCallback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java)) {
            result.putSerializable("argCallback", this.argCallback as Serializable?)
        }
        // Unlike the required arguments, the legacy origin gets no throw; if its type is neither
        // kind, the key is simply missing.
        if (Parcelable::class.java.isAssignableFrom(Origin::class.java)) {
            result.putParcelable("argLegacyOrigin", this.argLegacyOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Origin::class.java)) {
            result.putSerializable("argLegacyOrigin", this.argLegacyOrigin as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java)) {
            result.putParcelable("argInitialScreen", this.argInitialScreen as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java)) {
                throw UnsupportedOperationException(
                    "${PremiumSubscriptionInitialScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("argInitialScreen", this.argInitialScreen as Serializable)
        }
        return result
    }

    /**
     * Lists all five arguments in constructor order.
     */
    override fun toString(): String =
        "ActionAccountFragmentToPremiumSubscriptionFragment(argOrigin=$argOrigin, argInitialRequestedOffers=$argInitialRequestedOffers, argInitialScreen=$argInitialScreen, argCallback=$argCallback, argLegacyOrigin=$argLegacyOrigin)"
}
