/*
 * Holds the three required navigation arguments of the premium offers screen and rebuilds them
 * from a Bundle. fromBundle reads the keys in a fixed order (origin, requested offers, legacy
 * origin) and throws at the first problem, so a bundle missing two keys reports only the first.
 * Each value must be present, non-null and of a Parcelable or Serializable type; otherwise an
 * exception is thrown and no partial object is produced.
 */
package app.premium7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import java.io.Serializable

data class PremiumOffersFragmentArgs(
        val argOrigin: PremiumSubscriptionOrigin,
        val argRequestedOffers: RequestedOffers,
        val argLegacyOrigin: Origin
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumOffersFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values of
            // this module's classes can be unmarshalled from the bundle.
            bundle.classLoader = PremiumOffersFragmentArgs::class.java.classLoader
            val __argOrigin : PremiumSubscriptionOrigin
            if (bundle.containsKey("argOrigin")) {
                // This check looks only at the declared type, not at the stored value, so in a
                // given build it always takes the same branch; enum types pass it because every
                // enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java) || Serializable::class.java.isAssignableFrom(PremiumSubscriptionOrigin::class.java)) {
                    // A key that is present but mapped to null fails here with
                    // IllegalArgumentException, which is separate from the missing-key error
                    // below; a value of some other type fails the cast with ClassCastException
                    // instead.
                    __argOrigin = bundle.get("argOrigin") as PremiumSubscriptionOrigin? ?:
                            throw IllegalArgumentException("Argument \"argOrigin\" is marked as non-null " +
                                    "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PremiumSubscriptionOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argOrigin\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __argRequestedOffers : RequestedOffers
            if (bundle.containsKey("argRequestedOffers")) {
                if (Parcelable::class.java.isAssignableFrom(RequestedOffers::class.java) ||
                        Serializable::class.java.isAssignableFrom(RequestedOffers::class.java)) {
                    __argRequestedOffers = bundle.get("argRequestedOffers") as RequestedOffers? ?:
                            throw IllegalArgumentException("Argument \"argRequestedOffers\" is marked as " +
                                    "non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(RequestedOffers::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argRequestedOffers\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __argLegacyOrigin : Origin
            if (bundle.containsKey("argLegacyOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(Origin::class.java) ||
                        Serializable::class.java.isAssignableFrom(Origin::class.java)) {
                    __argLegacyOrigin = bundle.get("argLegacyOrigin") as Origin? ?:
                            throw IllegalArgumentException("Argument \"argLegacyOrigin\" is marked as non-null " +
                                    "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Origin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"argLegacyOrigin\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // This line is reached only when all three reads succeeded, so the constructed args
            // never hold a null.
            return PremiumOffersFragmentArgs(__argOrigin, __argRequestedOffers, __argLegacyOrigin)
        }
    }

    override fun toString(): String {
        return "DefaultPremiumOffersFragmentArgs(" +
                "argOrigin=$argOrigin, argRequestedOffers=$argRequestedOffers, " +
                "argLegacyOrigin=$argLegacyOrigin)"
    }

}
