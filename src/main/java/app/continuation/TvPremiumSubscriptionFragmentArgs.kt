/*
 * Rebuilds the premium subscription screen's arguments from a navigation Bundle, reading each
 * value under a key equal to its property name. fromBundle checks every argument in turn and stops
 * at the first problem. A required key that is missing or holds null raises
 * IllegalArgumentException, and a type that can be stored neither as Parcelable nor as
 * Serializable raises UnsupportedOperationException. argCallback and argLegacyOrigin are optional
 * and fall back to null and Origin.DEEPLINK.
 */
package app.continuation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.SubscriptionFlowCallback
import java.io.Serializable

data class TvPremiumSubscriptionFragmentArgs(
    val argOrigin: PremiumSubscriptionOrigin,
    val argInitialRequestedOffers: InitialRequestedOffers,
    val argInitialScreen: PremiumSubscriptionInitialScreen,
    val argCallback: SubscriptionFlowCallback? = null,
    val argLegacyOrigin: Origin = Origin.DEEPLINK
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * JvmStatic lets Java code call fromBundle on the class itself rather than through the
         * Companion instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TvPremiumSubscriptionFragmentArgs {
            // This is set before any get call so that a Bundle still in parceled form unmarshals
            // the app's own Parcelable and Serializable classes with this class's loader.
            bundle.classLoader = TvPremiumSubscriptionFragmentArgs::class.java.classLoader
            val __origin : PremiumSubscriptionOrigin?
            if (bundle.containsKey("argOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)
                    || Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
                    // bundle.get returns an untyped value, so a value of another type under this
                    // key fails the cast with ClassCastException rather than with one of the
                    // messages below.
                    __origin = bundle.get("argOrigin") as PremiumSubscriptionOrigin?
                    if (__origin == null) {
                        throw IllegalArgumentException("Argument \"argOrigin\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PremiumSubscriptionOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // argOrigin, argInitialRequestedOffers and argInitialScreen have no fallback, so a
                // Bundle missing any of them cannot produce an instance.
                throw IllegalArgumentException("Required argument \"argOrigin\" is missing and does not have an android:defaultValue")
            }
            val __initialRequestedOffers : InitialRequestedOffers?
            if (bundle.containsKey("argInitialRequestedOffers")) {
                if (Parcelable::class.java.isAssignableFrom(InitialRequestedOffers::class.java)
                    || Serializable::class.java.isAssignableFrom(InitialRequestedOffers::class.java)) {
                    __initialRequestedOffers = bundle.get("argInitialRequestedOffers") as InitialRequestedOffers?
                    if (__initialRequestedOffers == null) {
                        throw IllegalArgumentException("Argument \"argInitialRequestedOffers\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(InitialRequestedOffers::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argInitialRequestedOffers\" is missing and does not have an android:defaultValue")
            }
            val __callback : SubscriptionFlowCallback?
            if (bundle.containsKey("argCallback")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java)
                    || Serializable::class.java.isAssignableFrom(SubscriptionFlowCallback::class.java)) {
                    // Unlike the other arguments, a stored null is accepted here, and a missing
                    // key also yields null.
                    __callback = bundle.get("argCallback") as SubscriptionFlowCallback?
                } else {
                    throw UnsupportedOperationException(SubscriptionFlowCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __callback = null
            }
            val __legacyOrigin : Origin?
            if (bundle.containsKey("argLegacyOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(Origin::class.java)
                    || Serializable::class.java.isAssignableFrom(Origin::class.java)) {
                    // A missing key falls back to Origin.DEEPLINK, but a key present with null is
                    // still rejected, so a caller cannot clear this argument by writing null.
                    __legacyOrigin = bundle.get("argLegacyOrigin") as Origin?
                    if (__legacyOrigin == null) {
                        throw IllegalArgumentException("Argument \"argLegacyOrigin\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Origin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __legacyOrigin = Origin.DEEPLINK
            }
            val __initialScreen : PremiumSubscriptionInitialScreen?
            if (bundle.containsKey("argInitialScreen")) {
                if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java)
                    || Serializable::class.java.isAssignableFrom(PremiumSubscriptionInitialScreen::class.java)) {
                    __initialScreen = bundle.get("argInitialScreen") as PremiumSubscriptionInitialScreen?
                    if (__initialScreen == null) {
                        throw IllegalArgumentException("Argument \"argInitialScreen\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PremiumSubscriptionInitialScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argInitialScreen\" is missing and does not have an android:defaultValue")
            }
            // Values are read in a different order from the constructor's parameters and are
            // passed positionally in constructor order. For example, a Bundle holding only the
            // three required keys yields argCallback null and argLegacyOrigin Origin.DEEPLINK.
            return TvPremiumSubscriptionFragmentArgs(
                __origin, __initialRequestedOffers, __initialScreen, __callback, __legacyOrigin)
        }
    }
}
