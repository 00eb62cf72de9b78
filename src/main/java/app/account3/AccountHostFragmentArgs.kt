/*
 * Holds the arguments for an account host screen as a navigation argument set and converts them to
 * and from an Android Bundle. toBundle writes each field under a key equal to its property name,
 * and fromBundle reads the same keys back, so a key renamed in one method must be renamed in the
 * other. For each field, a runtime check on its declared type decides whether it goes through
 * putParcelable or putSerializable. Optional keys that are absent fall back to the same defaults
 * the constructor declares. argOfferFields and argHasSubscriptionConfirmed have no defaults, so
 * fromBundle throws when either key is missing.
 */
package app.account3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.presentation.common.AccountAuthenticationOrigin
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.form.domain.model.ArgsFields
import java.io.Serializable

/**
 * Properties with a default value are optional in the Bundle; the two without a default are
 * required when reading it back.
 */
public data class AccountHostFragmentArgs(
    val argOfferFields: ArgsFields,
    val argHasSubscriptionConfirmed: Boolean,
    val argInitialScreen: AccountHostInitialScreen = AccountHostInitialScreen.PAIRING,
    val argSkippable: Boolean = false,
    val argAuthenticationOrigin: AccountAuthenticationOrigin = AccountAuthenticationOrigin.OTHER,
    val argQuitIfNotLogged: Boolean = false,
    val argRequestCode: Int = 0,
    val argCallback: AccountChildCallback? = null,
    val argEntryPoint: EmailValidationEntryPoint? = null,
    val argIsSettingsMode: Boolean = false,
    ) : NavArgs {
    /**
     * Builds a new Bundle on each call. Fields whose type is neither Parcelable nor Serializable
     * are skipped without error, except argOfferFields, which throws instead.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the value, so the same branch is taken on
        // every call for a given type. If a type implements both interfaces, Parcelable wins
        // because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
            result.putParcelable("argInitialScreen", this.argInitialScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)) {
            result.putSerializable("argInitialScreen", this.argInitialScreen as Serializable)
        }
        result.putBoolean("argSkippable", this.argSkippable)
        if (Parcelable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java)) {
            result.putParcelable("argAuthenticationOrigin", this.argAuthenticationOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java)) {
            result.putSerializable("argAuthenticationOrigin", this.argAuthenticationOrigin as Serializable)
        }
        result.putBoolean("argQuitIfNotLogged", this.argQuitIfNotLogged)
        result.putInt("argRequestCode", this.argRequestCode)
        if (Parcelable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
            // A null argCallback is still stored under its key. fromBundle then sees the key as
            // present and reads back null, matching the default.
            result.putParcelable("argCallback", this.argCallback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountChildCallback::class.java)) {
            result.putSerializable("argCallback", this.argCallback as Serializable?)
        }
        // Unlike the other object fields, argOfferFields has a throwing else. Leaving this
        // required key out would only make fromBundle fail later, further from the cause.
        if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putParcelable("argOfferFields", this.argOfferFields as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArgsFields::class.java)) {
            result.putSerializable("argOfferFields", this.argOfferFields as Serializable)
        } else {
            throw UnsupportedOperationException(ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("argHasSubscriptionConfirmed", this.argHasSubscriptionConfirmed)
        if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putParcelable("argEntryPoint", this.argEntryPoint as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)) {
            result.putSerializable("argEntryPoint", this.argEntryPoint as Serializable?)
        }
        result.putBoolean("argIsSettingsMode", this.argIsSettingsMode)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AccountHostFragmentArgs {
            // The Bundle needs this class loader before any get call so it can rebuild Parcelable
            // values of this app's own classes.
            bundle.classLoader = AccountHostFragmentArgs::class.java.classLoader
            val __initialScreen: AccountHostInitialScreen
            // There are three cases. If the key is absent, the value defaults to PAIRING. If it is
            // present with a value, that value is used. If it is present but holds null, an
            // IllegalArgumentException is thrown, because the property is non-null.
            if (bundle.containsKey("argInitialScreen")) {
                if (Parcelable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountHostInitialScreen::class.java)
                ) {
                    // bundle.get returns the stored value untyped, so it is cast to the nullable
                    // type first. The elvis operator then turns a stored null into the exception.
                    __initialScreen =
                        bundle.get("argInitialScreen") as AccountHostInitialScreen? ?: throw IllegalArgumentException(
                            "Argument \"argInitialScreen\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        AccountHostInitialScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __initialScreen = AccountHostInitialScreen.PAIRING
            }
            val __skippable: Boolean
            // getBoolean already returns false for a missing key, so both branches give the same
            // result as the constructor default.
            if (bundle.containsKey("argSkippable")) {
                __skippable = bundle.getBoolean("argSkippable")
            } else {
                __skippable = false
            }
            val __authenticationOrigin: AccountAuthenticationOrigin
            if (bundle.containsKey("argAuthenticationOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountAuthenticationOrigin::class.java)
                ) {
                    __authenticationOrigin =
                        bundle.get("argAuthenticationOrigin") as AccountAuthenticationOrigin? ?: throw IllegalArgumentException(
                            "Argument \"argAuthenticationOrigin\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        AccountAuthenticationOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __authenticationOrigin = AccountAuthenticationOrigin.OTHER
            }
            val __quitIfNotLogged: Boolean
            if (bundle.containsKey("argQuitIfNotLogged")) {
                __quitIfNotLogged = bundle.getBoolean("argQuitIfNotLogged")
            } else {
                __quitIfNotLogged = false
            }
            val __requestCode: Int
            // A missing key yields 0, the same value getInt would return and the constructor
            // default.
            if (bundle.containsKey("argRequestCode")) {
                __requestCode = bundle.getInt("argRequestCode")
            } else {
                __requestCode = 0
            }
            // Nullable field, so a stored null is accepted as is, with no null check, unlike
            // argInitialScreen.
            val __callback: AccountChildCallback?
            if (bundle.containsKey("argCallback")) {
                if (Parcelable::class.java.isAssignableFrom(AccountChildCallback::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountChildCallback::class.java)
                ) {
                    __callback = bundle.get("argCallback") as AccountChildCallback?
                } else {
                    throw UnsupportedOperationException(
                        AccountChildCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __callback = null
            }
            val __offerFields: ArgsFields
            // This required key has no default. A missing key, a stored null, and an unsupported
            // type each throw a different message.
            if (bundle.containsKey("argOfferFields")) {
                if (Parcelable::class.java.isAssignableFrom(ArgsFields::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArgsFields::class.java)
                ) {
                    __offerFields = bundle.get("argOfferFields") as ArgsFields? ?: throw IllegalArgumentException(
                        "Argument \"argOfferFields\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        ArgsFields::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"argOfferFields\" is missing and does not have an android:defaultValue"
                )
            }
            val __hasSubscriptionConfirmed: Boolean
            // The containsKey check is what makes this Boolean required. Without it, getBoolean
            // would silently return false for a missing key.
            if (bundle.containsKey("argHasSubscriptionConfirmed")) {
                __hasSubscriptionConfirmed = bundle.getBoolean("argHasSubscriptionConfirmed")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"argHasSubscriptionConfirmed\" is missing and does not have an android:defaultValue"
                )
            }
            val __entryPoint: EmailValidationEntryPoint?
            if (bundle.containsKey("argEntryPoint")) {
                if (Parcelable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(EmailValidationEntryPoint::class.java)
                ) {
                    // Like argCallback, a null here is accepted as a valid value.
                    __entryPoint = bundle.get("argEntryPoint") as EmailValidationEntryPoint?
                } else {
                    throw UnsupportedOperationException(
                        EmailValidationEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __entryPoint = null
            }
            val __isSettingsMode: Boolean
            if (bundle.containsKey("argIsSettingsMode")) {
                __isSettingsMode = bundle.getBoolean("argIsSettingsMode")
            } else {
                __isSettingsMode = false
            }
            // Arguments are positional and must follow the primary constructor order, which lists
            // the two required properties first. Swapping two Boolean values here would still
            // compile but would assign the wrong flags.
            return AccountHostFragmentArgs(__offerFields, __hasSubscriptionConfirmed, __initialScreen,
                __skippable, __authenticationOrigin, __quitIfNotLogged, __requestCode, __callback,
                __entryPoint, __isSettingsMode)
        }
    }
}
