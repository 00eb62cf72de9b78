/*
 * Models where a matched deep link leads as a sealed, Parcelable hierarchy, so a destination can
 * travel inside an Intent or Bundle. No subtype here overrides launchMethod or screenType, so
 * every destination requires initialization and opens with the Default screen type. Layout, Offer
 * and Pairing carry data, and the other destinations are data objects. PrivacyPolicy groups three
 * variants under one sealed parent.
 */
package com.obnomex.component.deeplink.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a matched deep link leads. Home and Fallback lead to no navigation request.
 */
sealed class DeepLinkDestination : Parcelable {

    /**
     * Whether the app must be initialized (splash, config) before the destination opens.
     */
    open val launchMethod: LaunchMethod
        get() = LaunchMethod.RequireInitialization

    /**
     * Selects the activity that the deep link is launched in.
     */
    open val screenType: ScreenType
        get() = ScreenType.Default

    /**
     * RequireInitialization is what every destination here returns; Direct is the other value a
     * subtype could return by overriding launchMethod.
     */
    enum class LaunchMethod { RequireInitialization, Direct }

    /**
     * Default is what every destination here returns; a subtype would override screenType to pick
     * Alternate.
     */
    enum class ScreenType { Default, Alternate }

    /**
     * All three fields are required and non-null, so a Layout destination cannot be built without
     * a page alias and an absolute path.
     */
    @Parcelize
    data class Layout(val appId: String, val pageAlias: String, val absolutePath: String) : DeepLinkDestination()

    /**
     * Only offerLink is required; voucherCode and planId may be null when the link does not carry
     * them.
     */
    @Parcelize
    data class Offer(val offerLink: String, val voucherCode: String?, val planId: String?) : DeepLinkDestination()

    @Parcelize
    data object Offers : DeepLinkDestination()

    /**
     * Every field is nullable, so a Pairing destination can exist with no device code at all.
     */
    @Parcelize
    data class Pairing(val deviceCode: String?, val voucherCode: String?, val planId: String?) : DeepLinkDestination()

    @Parcelize
    data object ParentalControl : DeepLinkDestination()

    /**
     * PrivacyPolicy itself is not parcelized; only its three data objects are, so any concrete
     * privacy destination is one of them.
     */
    sealed class PrivacyPolicy : DeepLinkDestination() {
        @Parcelize
        data object Default : PrivacyPolicy()

        @Parcelize
        data object PersonalInformation : PrivacyPolicy()

        @Parcelize
        data object Cookies : PrivacyPolicy()
    }

    @Parcelize
    data object ProfilesGate : DeepLinkDestination()

    @Parcelize
    data object AccessibilityActionPlan : DeepLinkDestination()

    @Parcelize
    data object Profiles : DeepLinkDestination()

    @Parcelize
    data object Lives : DeepLinkDestination()

    @Parcelize
    data object NotificationCenter : DeepLinkDestination()

    @Parcelize
    data object Subscriptions : DeepLinkDestination()

    @Parcelize
    data object Search : DeepLinkDestination()

    @Parcelize
    data object Services : DeepLinkDestination()

    @Parcelize
    data object Folders : DeepLinkDestination()

    @Parcelize
    data object Account : DeepLinkDestination()

    @Parcelize
    data object Settings : DeepLinkDestination()

    @Parcelize
    data object Bookmarks : DeepLinkDestination()

    @Parcelize
    data object SettingsCommunications : DeepLinkDestination()

    @Parcelize
    data object SettingsInformation : DeepLinkDestination()

    @Parcelize
    data object Syravo : DeepLinkDestination()

    @Parcelize
    data object DeviceConsent : DeepLinkDestination()

    @Parcelize
    data object LegalNotice : DeepLinkDestination()

    @Parcelize
    data object Downloads : DeepLinkDestination()

    @Parcelize
    data object Home : DeepLinkDestination()

    @Parcelize
    data object Fallback : DeepLinkDestination()
}
