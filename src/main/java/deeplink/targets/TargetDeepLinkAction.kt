package deeplink.targets

import com.obnomex.component.deeplink.domain.model.DeepLinkDestination

/**
 * The destination of one of the app's own deep link paths, selected by [kind] (the path's
 * resource name in TvDeepLinkMatcher's table). Layout paths carry their section, type and id;
 * pairing paths their pairing code, and the voucher and plan as query parameters. A path with no
 * destination of its own, and any other host of the scheme (kind 2), lead to Fallback, which the
 * uri launcher reports as a link it cannot handle.
 */
class TargetDeepLinkAction(val kind: Int) : (Map<String, String>) -> DeepLinkDestination {

    override fun invoke(parameters: Map<String, String>): DeepLinkDestination = when (kind) {
        // account
        4 -> DeepLinkDestination.Account
        // subscription
        5 -> DeepLinkDestination.Subscriptions
        // profiles
        6 -> DeepLinkDestination.Profiles
        // pairing/{pairingCode}, pairing code/{pairingCode}
        7, 17 -> DeepLinkDestination.Pairing(parameters["pairingCode"], parameters["voucherCode"], parameters["planId"])
        // pairing home
        8 -> DeepLinkDestination.Pairing(null, parameters["voucherCode"], parameters["planId"])
        // privacy
        9 -> DeepLinkDestination.PrivacyPolicy.Default
        // consent
        10 -> DeepLinkDestination.DeviceConsent
        // layout/{section}/type/{type}/id/{id}, target/{section}/type/{type}/id/{id}
        12, 23 -> DeepLinkDestination.Layout(parameters.getValue("section"), parameters.getValue("type"), parameters.getValue("id"))
        // parental control
        16 -> DeepLinkDestination.ParentalControl
        // billing
        22 -> DeepLinkDestination.Subscriptions
        // settings
        24 -> DeepLinkDestination.Settings
        // home
        25 -> DeepLinkDestination.Home
        // my list
        26 -> DeepLinkDestination.Bookmarks
        // offers
        27 -> DeepLinkDestination.Offers
        // any other host (2), faq (3), onboarding (11), register (13), password (14), email (15),
        // pin (18), player (19), epg (20), about (21), login (28), history (29)
        else -> DeepLinkDestination.Fallback
    }
}
