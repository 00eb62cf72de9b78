/*
 * Describes navigation to the premium confirmation destination, carrying one
 * PremiumConfirmationParams that is packed into a new Bundle on every read of arguments.
 */
package app.premium7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationParams
import java.io.Serializable

data class ToPremiumConfirmationAction(
        val params: PremiumConfirmationParams
) : NavDirections {
    override val actionId: Int = R.id.to_premium_confirmation

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a params type that implements both is
            // stored with putParcelable under the key "params". A type that implements neither
            // makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java)) {
                result.putParcelable("params", params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PremiumConfirmationParams::class.java)) {
                result.putSerializable("params", params as Serializable)
            } else {
                throw UnsupportedOperationException(PremiumConfirmationParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionDefaultPremiumOffersFragmentToPremiumConfirmationFragment(params=$params)"
    }

}
