/*
 * Holds the optional callback passed to the landing fragment and rebuilds it from a Bundle under
 * the key "argCallback". Equality, the hash and the text form all depend only on that callback.
 */
package app.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.feature.landing.presentation.LandingChildCallback
import java.io.Serializable

class LandingFragmentArgs(val callback: LandingChildCallback? = null) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LandingFragmentArgs {
      var callback: LandingChildCallback? = null
      // The class loader is set before reading so that a stored Parcelable or Serializable
      // callback can be resolved to its class.
      bundle.setClassLoader(LandingFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("argCallback")) {
        // The type check runs only when the key is present. A bundle without the key skips it and
        // yields a null callback.
        if (!Parcelable::class.java.isAssignableFrom(LandingChildCallback::class.java) && !Serializable::class.java.isAssignableFrom(
            LandingChildCallback::class.java
          )
        ) {
          throw UnsupportedOperationException(LandingChildCallback::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null gives a null callback. A value of some other type throws
        // ClassCastException.
        callback = bundle.get("argCallback") as LandingChildCallback?
      }
      return LandingFragmentArgs(callback)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is LandingFragmentArgs) {
      return false
    }
    if (callback != other.callback) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (callback?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LandingFragmentArgs(argCallback=$callback)"
  }
}
