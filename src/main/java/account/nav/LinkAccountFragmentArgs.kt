/*
 * Holds the four arguments of the link-account screen and rebuilds them from a Bundle. fromBundle
 * reads each key in declared order and stops at the first problem, so every field of a returned
 * instance is present and non-null.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.form.domain.model.ArgsFields
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import java.io.Serializable

data class LinkAccountFragmentArgs(
  @Suppress("ArrayInDataClass")
  val argOfferFields: ArgsFields,
  val argRegToken: String,
  val argFromLogin: Boolean,
  val argSocialProvider: SocialProvider,
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LinkAccountFragmentArgs {
      // Setting the class loader before any read lets the Bundle unmarshal the app's own
      // Parcelable or Serializable classes stored in it.
      bundle.setClassLoader(LinkAccountFragmentArgs::class.java.classLoader)
      val __argOfferFields : ArgsFields?
      if (bundle.containsKey("argOfferFields")) {
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java) ||
            Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
          // A stored value of another type fails this cast with ClassCastException rather than
          // IllegalArgumentException.
          __argOfferFields = bundle.get("argOfferFields") as ArgsFields?
        } else {
          throw UnsupportedOperationException(ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, each
        // with its own IllegalArgumentException message.
        if (__argOfferFields == null) {
          throw IllegalArgumentException("Argument \"argOfferFields\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argOfferFields\" is missing and does not have an android:defaultValue")
      }

      val __argRegToken : String?
      if (bundle.containsKey("argRegToken")) {
        __argRegToken = bundle.getString("argRegToken")
        if (__argRegToken == null) {
          throw IllegalArgumentException("Argument \"argRegToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argRegToken\" is missing and does not have an android:defaultValue")
      }

      val __argFromLogin : Boolean?
      if (bundle.containsKey("argFromLogin")) {
        // getBoolean returns a primitive, so unlike the other arguments there is no null check;
        // only the presence of the key is required.
        __argFromLogin = bundle.getBoolean("argFromLogin")
      } else {
        throw IllegalArgumentException("Required argument \"argFromLogin\" is missing and does not have an android:defaultValue")
      }

      val __argSocialProvider : SocialProvider ?
      if (bundle.containsKey("argSocialProvider")) {
        if (Parcelable::class.java.isAssignableFrom(SocialProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(SocialProvider::class.java)) {
          // Same rules as argOfferFields: a declared type that is neither Parcelable nor
          // Serializable throws UnsupportedOperationException, and a null value or missing key
          // throws IllegalArgumentException.
          __argSocialProvider = bundle.get("argSocialProvider") as SocialProvider?
        } else {
          throw UnsupportedOperationException(SocialProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__argSocialProvider == null) {
          throw IllegalArgumentException("Argument \"argSocialProvider\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"argSocialProvider\" is missing and does not have an android:defaultValue")
      }

      return LinkAccountFragmentArgs(__argOfferFields,__argRegToken,__argFromLogin,__argSocialProvider)
    }
  }
}
