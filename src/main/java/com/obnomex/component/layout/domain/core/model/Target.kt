/*
 * Models every destination a layout action can lead to as one sealed hierarchy that is Parcelable,
 * to pass between Android screens, and readable by Moshi, through adapters for the classes marked
 * with JsonClass. Plain kinds carry the ids needed to open them. Each Lock kind wraps an
 * originalTarget and adds the data needed to lift the lock, and since that target is itself a
 * Target, locks can nest. Each App kind pairs a section with a REFERENCE constant that the id
 * property reads by reflection, while App.Reference is a separate list of keys looked up with
 * fromKey. The Unknown kinds keep the raw type or reference string, so a layout with new kinds can
 * still be read.
 */
package com.obnomex.component.layout.domain.core.model

import android.os.Parcelable
import java.time.Instant
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Where an action of the layout leads. The layout JSON tells the kinds apart by their "type" field
 * (see LayoutJsonAdapters): a layout page, an app screen ([App], told apart by its "reference"), a
 * lock put in front of another target ([Lock], told apart by its "reason"), an external URL, a
 * download, a spotlight (modal) content or a social sharing. Unknown kinds become [Unknown].
 */
sealed class Target : Parcelable {

    /** A layout page of [section], for the entity [type] and [id]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Layout(val section: String, val type: String, val id: String) : Target()

    /** The download of the entity [type] and [id] of [section]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Download(val section: String, val type: String, val id: String) : Target()

    /** An external [url]. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Url(val url: String) : Target()

    /** A spotlight content shown in a modal. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SpotlightContent(val id: String) : Target()

    /** Shares [url] on social networks. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SocialSharing(val url: String) : Target()

    /** A target of a [type] that this app does not know. */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Unknown(val type: String) : Target()

    /**
     * A target that is locked until a condition is met: [originalTarget] is opened once the lock
     * is lifted.
     */
    sealed class Lock : Target() {
        /**
         * Typed as the whole sealed Target, so the wrapped target can be any kind, another Lock
         * included; a chain such as RequireAuthLock(ParentalCodeLock(Layout(...))) is valid, and
         * code that opens the target after lifting one lock may meet a second lock inside it.
         */
        abstract val originalTarget: Target

        /** The user must log in. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireAuthLock(override val originalTarget: Target) : Lock()

        /** The user must log in again, as the profile [Attributes.profileUid]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RefreshAuthLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * Holds the profile to log in again as; being its own class, it is read from a nested
             * object under the lock's attributes property rather than from fields of the lock
             * itself.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val profileUid: String) : Parcelable
        }

        /** The user must switch to the profile [Attributes.profileUid]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireProfileSwitch(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * Same shape as RefreshAuthLock.Attributes but a distinct class, so one cannot be
             * passed where the other is expected even though both hold only profileUid.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val profileUid: String) : Parcelable
        }

        /** The user must subscribe; [Attributes.unlockTarget] leads to the offer. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireSubscriptionLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * unlockTarget is a full Target, so the offer can itself be any kind, for example an
             * App.Premium or even another Lock; it is separate from originalTarget, which is meant
             * to be opened only once the subscription lock is lifted.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val unlockTarget: Target) : Parcelable
        }

        /** The user must spend a credit of the product [Attributes.productId]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class CreditsLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * productId is a required, non-null string; only the product is named here, and no
             * count of credits is held.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val productId: String) : Parcelable
        }

        /** The user must accept the advertising consent. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireAdvertisingConsentLock(override val originalTarget: Target) : Lock()

        /** The user must give the account consents. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireConsentLock(override val originalTarget: Target) : Lock()

        /** The parental code must be entered. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ParentalCodeLock(override val originalTarget: Target) : Lock()

        /** The content is blocked by the parental filter. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class NorreMexLock(override val originalTarget: Target) : Lock()

        /** A device must be removed first (device limit reached). */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class DeleteDeviceLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * Both deviceId and deviceName are non-null with no defaults, so a lock arriving
             * without either of them fails to read instead of producing a partial value.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val deviceId: String, val deviceName: String) : Parcelable
        }

        /** The content is not available in the user's area. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class GeolocationLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * Both lists are non-null, so no areas has to arrive as an empty list; a null list for
             * either makes reading fail.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val allowedAreas: List<String>, val clientAreas: List<String>) : Parcelable
        }

        /** The content is rated between [Attributes.fromTitle] and [Attributes.untilTitle]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ContentRatingLock(val attributes: Attributes, override val originalTarget: Target) : Lock() {
            /**
             * Both bounds are required, non-null strings; nothing here parses or compares them, so
             * they reach the screen exactly as sent.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val fromTitle: String, val untilTitle: String) : Parcelable
        }

        /** A content rating advisory must be shown first. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ContentRatingAdvisoryLock(override val originalTarget: Target) : Lock()

        /** The live is not on air yet; [Attributes.nextDiffusion] is its next start, when known. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class LiveLock(val attributes: Attributes?, override val originalTarget: Target) : Lock() {
            /**
             * Absence is possible at two levels: attributes itself may be null and nextDiffusion
             * inside it may be null, so callers must handle both LiveLock(null, t) and
             * LiveLock(Attributes(null), t) as an unknown start. Moshi has no built-in adapter for
             * Instant, so reading this needs one registered on the Moshi instance in use.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Attributes(val nextDiffusion: Instant?) : Parcelable
        }

        /** A lock reason that this app does not support. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class UnsupportedLock(override val originalTarget: Target) : Lock()
    }

    /** A lock whose target may be absent. */
    sealed class OptionalTargetLock : Target() {
        /**
         * Nullable here, unlike Lock.originalTarget. OptionalTargetLock does not extend Lock, so a
         * check such as target is Target.Lock does not match OptionalTargetLock.RequireAuthLock,
         * and the two RequireAuthLock classes are different types.
         */
        abstract val originalTarget: Target?

        /** The user must log in; then [originalTarget], if any, is opened. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RequireAuthLock(override val originalTarget: Target?) : OptionalTargetLock()
    }

    /**
     * A screen of the app, opened in [section]. Each kind has the JSON "reference" given by its
     * REFERENCE constant.
     */
    sealed class App : Target() {
        /**
         * App.name returns this value unchanged. App.id reads the companion constant REFERENCE by
         * reflection, as the public static field the constant becomes on the outer class, so every
         * App kind except Unknown must declare one; a kind without it throws NoSuchFieldException
         * when id is read.
         */
        abstract val section: String

        /** The section this screen's layout is requested in. */
        val name: String get() = section

        /** The element id of this screen's "app" layout: the REFERENCE constant of its kind. */
        val id: String get() = if (this is Unknown) reference else javaClass.getField("REFERENCE").get(null) as String

        /** The app screens that a layout target of type "app" can name with its element [key]. */
        enum class Reference(val key: String) {
            /**
             * The keys are a list separate from the subclasses' REFERENCE constants: many match,
             * such as "search" and Search.REFERENCE, but "bookmark", "remove_from_pelme_mex",
             * "syravo" and "account_profile_management_creation" have no entry here, and
             * ACCOUNT_PROFILES_MANAGEMENT and ACCOUNT_BOOKMARKS have no subclass, so fromKey and
             * App.id do not cover the same screens.
             */
            SEARCH("search"),
            ACCESSIBILITY_ACTION_PLAN("accessibility_action_plan"),
            ACCESSIBILITY_STATEMENT("accessibility_statement"),
            ACCOUNT("account"),
            ACCOUNT_BILLING("account_billing"),
            ACCOUNT_CONSENT_MANAGEMENT("account_consent_management"),
            ACCOUNT_PUSH_NOTIFICATION_MANAGEMENT("account_push_notification_management"),
            ACCOUNT_INFORMATION("account_information"),
            ACCOUNT_LEGAL_CONDITIONS("account_legal_conditions"),
            ACCOUNT_NEWSLETTERS("account_newsletters"),
            ACCOUNT_PAIRING("account_pairing"),
            ACCOUNT_PARENTAL_CONTROL("account_parental_control"),
            ACCOUNT_PARENTAL_FILTER("account_parental_filter"),
            ACCOUNT_PROFILE_MANAGEMENT("account_profile_management"),
            ACCOUNT_PROFILES_MANAGEMENT("account_profiles_management"),
            ACCOUNT_PRIVACY_POLICY("account_privacy_policy"),
            ACCOUNT_PRIVACY_POLICY_COOKIES("account_privacy_policy_cookies"),
            ACCOUNT_PRIVACY_POLICY_PERSONAL_INFORMATION("account_privacy_policy_personal_information"),
            ACCOUNT_TERMS_SUBSCRIPTIONS("account_terms_subscriptions"),
            ACCOUNT_TERMS_OF_USE("account_terms_of_use"),
            ACCOUNT_HELP("account_help"),
            ACCOUNT_COUPON("account_coupon"),
            ACCOUNT_BOOKMARKS("account_bookmarks"),
            DEVICE_CONSENT_MANAGEMENT("device_consent_management"),
            DEVICE_SETTINGS("device_settings"),
            DOWNLOADS("downloads"),
            LOGOUT("logout"),
            FOLDERS("folders"),
            LIVES("lives"),
            NOTIFICATION_CENTER("notification_center"),
            SERVICES("services"),
            SETTINGS("settings"),
            PLAY("play"),
            PREMIUM("premium"),
            ISSUE_REPORTING("issue_reporting"),
            FEATURE_SUGGESTION("feature_suggestion"),
            FEEDBACK("feedback"),
            REVOKE_DEVICE("revoke_device"),
            UPSELL("upsell"),
            CONSENT_OVERRIDE("consent_override"),
            /**
             * This is a real entry with the key "unknown", so fromKey("unknown") returns UNKNOWN,
             * while a key with no entry, such as "other", returns null; callers must handle both
             * outcomes.
             */
            UNKNOWN("unknown"),
            ;

            /**
             * fromKey scans entries in declaration order and returns the first exact,
             * case-sensitive match; a null key matches nothing because every key is non-null. For
             * example fromKey("lives") is LIVES, while fromKey("Lives") and fromKey(null) are both
             * null.
             */
            companion object {
                /** The reference with the given [key], or null. */
                @JvmStatic
                fun fromKey(key: String?): Reference? = entries.firstOrNull { it.key == key }
            }
        }

        /**
         * Each screen kind from here on has the same shape: a data class holding only section,
         * plus a companion whose const REFERENCE App.id reads, so Search("home").id is "search"
         * and its name is "home".
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Search(override val section: String) : App() {
            companion object {
                const val REFERENCE = "search"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccessibilityActionPlan(override val section: String) : App() {
            companion object {
                const val REFERENCE = "accessibility_action_plan"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccessibilityStatement(override val section: String) : App() {
            companion object {
                const val REFERENCE = "accessibility_statement"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Account(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountBilling(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_billing"
            }
        }

        /**
         * Its REFERENCE is "account_consent_management", the key of
         * Reference.ACCOUNT_CONSENT_MANAGEMENT, so App.id returns that string whatever the class
         * is called.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class IxviZoManagement(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_consent_management"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountPushNotificationManagement(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_push_notification_management"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountInformation(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_information"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountLegalConditions(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_legal_conditions"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountNewsletters(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_newsletters"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountPairing(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_pairing"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountParentalControl(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_parental_control"
            }
        }

        /**
         * Its REFERENCE is "account_parental_filter", matching Reference.ACCOUNT_PARENTAL_FILTER,
         * so App.id gives that key for this kind.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountNorreMex(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_parental_filter"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountProfileManagement(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_profile_management"
            }
        }

        /**
         * Its REFERENCE "account_profile_management_creation" has no Reference entry, so
         * Reference.fromKey returns null for this key even though App.id produces it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountProfileManagementCreation(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_profile_management_creation"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountPrivacyPolicy(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_privacy_policy"
            }
        }

        /**
         * Not marked with JsonClass, so Moshi generates no adapter for this class; it is still
         * Parcelable, and App.id still works because REFERENCE is declared.
         */
        @Parcelize
        data class AccountPrivacyPolicyCookies(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_privacy_policy_cookies"
            }
        }

        /**
         * Like AccountPrivacyPolicyCookies, this kind has no JsonClass mark, so no Moshi adapter
         * is generated for it.
         */
        @Parcelize
        data class AccountPrivacyPolicyPersonalInformation(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_privacy_policy_personal_information"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountTermsSubscriptions(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_terms_subscriptions"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountTermsOfUse(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_terms_of_use"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountHelp(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_help"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class AccountCoupon(override val section: String) : App() {
            companion object {
                const val REFERENCE = "account_coupon"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class DeviceConsentManagement(override val section: String) : App() {
            companion object {
                const val REFERENCE = "device_consent_management"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class DeviceSettings(override val section: String) : App() {
            companion object {
                const val REFERENCE = "device_settings"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Downloads(override val section: String) : App() {
            companion object {
                const val REFERENCE = "downloads"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Logout(override val section: String) : App() {
            companion object {
                const val REFERENCE = "logout"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Folders(override val section: String) : App() {
            companion object {
                const val REFERENCE = "folders"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Lives(override val section: String) : App() {
            companion object {
                const val REFERENCE = "lives"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class NotificationCenter(override val section: String) : App() {
            companion object {
                const val REFERENCE = "notification_center"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Services(override val section: String) : App() {
            companion object {
                const val REFERENCE = "services"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Settings(override val section: String) : App() {
            companion object {
                const val REFERENCE = "settings"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Play(override val section: String) : App() {
            companion object {
                const val REFERENCE = "play"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class IssueReporting(override val section: String) : App() {
            companion object {
                const val REFERENCE = "issue_reporting"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class FeatureSuggestion(override val section: String) : App() {
            companion object {
                const val REFERENCE = "feature_suggestion"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Feedback(override val section: String) : App() {
            companion object {
                const val REFERENCE = "feedback"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RevokeDevice(override val section: String) : App() {
            companion object {
                const val REFERENCE = "revoke_device"
            }
        }

        @Parcelize
        @JsonClass(generateAdapter = true)
        data class ConsentOverride(override val section: String) : App() {
            companion object {
                const val REFERENCE = "consent_override"
            }
        }

        /**
         * No JsonClass mark here either, and "syravo" has no Reference entry, so this kind is
         * reached neither through a generated adapter nor through fromKey.
         */
        @Parcelize
        data class Syravo(override val section: String) : App() {
            companion object {
                const val REFERENCE = "syravo"
            }
        }

        /** Bookmarks (or unbookmarks) the content of [details]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Bookmark(override val section: String, val details: Details) : App() {
            /**
             * id and type are required and title may be null; isBookmarked is a plain Boolean, so
             * a missing or null value fails when read rather than defaulting to false.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Details(val id: String, val title: String?, val type: String, val isBookmarked: Boolean) : Parcelable

            companion object {
                const val REFERENCE = "bookmark"
            }
        }

        /** Removes the content of [details] from the watch history. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class RemoveFromPelmeMex(override val section: String, val details: Details) : App() {
            /**
             * Only id is required; title may be missing or null.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Details(val id: String, val title: String?) : Parcelable

            companion object {
                const val REFERENCE = "remove_from_pelme_mex"
            }
        }

        /** The premium offers, limited to the [Details.products] when not empty. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Premium(override val section: String, val details: Details) : App() {
            /**
             * products is non-null, so the no-limit case must arrive as an empty list, not as
             * null.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Details(val products: List<String>) : Parcelable

            companion object {
                const val REFERENCE = "premium"
            }
        }

        /** An upsell to the [Details.products]. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Upsell(override val section: String, val details: Details) : App() {
            /**
             * The outer products list and additionalParams.products are two separate lists, and
             * nothing here keeps them equal; additionalParams as a whole may be absent.
             */
            @Parcelize
            @JsonClass(generateAdapter = true)
            data class Details(
                val products: List<String>,
                val title: String?,
                val additionalParams: AdditionalParams?,
            ) : Parcelable {
                /**
                 * Once additionalParams is present, its products list and contentTitle are
                 * required, while customerKey may be null.
                 */
                @Parcelize
                @JsonClass(generateAdapter = true)
                data class AdditionalParams(
                    val products: List<String>,
                    val contentTitle: String,
                    val customerKey: String?,
                ) : Parcelable
            }

            /**
             * "upsell" is also the key of Reference.UPSELL, so this kind is reachable through both
             * id and fromKey.
             */
            companion object {
                const val REFERENCE = "upsell"
            }
        }

        /** An app screen of a [reference] that this app does not know. */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Unknown(override val section: String, val reference: String) : App()
    }
}
