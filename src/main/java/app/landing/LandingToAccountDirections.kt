/*
 * Describes the navigation action from the landing fragment to the account fragment. actionId
 * names the action, and arguments builds a fresh Bundle from the seven properties on every read.
 * equals and hashCode cover all seven properties, so directions built from equal values compare
 * equal.
 */
package app.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import java.io.Serializable

/**
 * Holds the navigation arguments for the landing-to-account action. arguments writes them under
 * "arg"-prefixed keys.
 */
class LandingToAccountDirections(
  val offerFields: ArgsFields,
  val hasSubscriptionConfirmed: Boolean,
  val initialScreen: AccountHostInitialScreen = AccountHostInitialScreen.PAIRING,
  val skippable: Boolean = false,
  val quitIfNotLogged: Boolean = false,
  val requestCode: Int = 0,
  val callback: AccountChildCallback? = null
) : NavDirections {
  /**
   * This id comes from the generated R resources of the navigation graph.
   */
  override val actionId: Int
    get() = R.id.action_landingFragment_to_accountFragment

  /**
   * A new Bundle is built on every access, so changing a returned Bundle does not affect later
   * reads.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried before Serializable. If AccountHostInitialScreen is neither, the
    // "argInitialScreen" key is simply left out rather than throwing.
    if (Parcelable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
      result.putParcelable("argInitialScreen", this.initialScreen as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
      result.putSerializable("argInitialScreen", this.initialScreen as Serializable?)
    }
    result.putBoolean("argSkippable", this.skippable)
    result.putBoolean("argQuitIfNotLogged", this.quitIfNotLogged)
    result.putInt("argRequestCode", this.requestCode)
    // A null callback is still written, as a null value under its key. If AccountChildCallback is
    // neither Parcelable nor Serializable, the key is left out.
    if (Parcelable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
      result.putParcelable("argCallback", this.callback as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
      result.putSerializable("argCallback", this.callback as Serializable?)
    }
    // offerFields is the only property whose type check can fail: if ArgsFields is neither
    // Parcelable nor Serializable, reading arguments throws instead of skipping the key.
    if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java)) {
      result.putParcelable(
        "argOfferFields",
        this.offerFields as Parcelable?
      )
    } else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
      result.putSerializable("argOfferFields", this.offerFields as Serializable?)
    } else {
      throw UnsupportedOperationException(ArgsFields::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Only required constructor parameters without defaults are offerFields and this flag; the
    // rest fall back to PAIRING, false, false, 0 and null.
    result.putBoolean("argHasSubscriptionConfirmed", this.hasSubscriptionConfirmed)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is LandingToAccountDirections) {
      return false
    }
    if (offerFields != other.offerFields) {
      return false
    }
    if (hasSubscriptionConfirmed != other.hasSubscriptionConfirmed) {
      return false
    }
    if (initialScreen != other.initialScreen) {
      return false
    }
    if (skippable != other.skippable) {
      return false
    }
    if (quitIfNotLogged != other.quitIfNotLogged) {
      return false
    }
    if (requestCode != other.requestCode) {
      return false
    }
    if (callback != other.callback) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash combines the properties with the usual multiplier of 31. requestCode is added as
    // its raw Int, and a null callback adds 0.
    var result = offerFields.hashCode()
    result = 31 * result + hasSubscriptionConfirmed.hashCode()
    result = 31 * result + initialScreen.hashCode()
    result = 31 * result + skippable.hashCode()
    result = 31 * result + quitIfNotLogged.hashCode()
    result = 31 * result + requestCode
    result = 31 * result + (callback?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The label names the navigation action rather than this class, and the fields appear under
    // their Bundle key names.
    return "ActionLandingFragmentToAccountFragment(argOfferFields=$offerFields, argHasSubscriptionConfirmed=$hasSubscriptionConfirmed, argInitialScreen=$initialScreen, argSkippable=$skippable, argQuitIfNotLogged=$quitIfNotLogged, argRequestCode=$requestCode, argCallback=$callback)"
  }
}
