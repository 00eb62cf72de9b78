/*
 * Wraps another Moshi adapter for Target and rewrites some of the targets it reads. The delegate
 * parses the JSON first. A Target.Layout whose type is "app" is then replaced by a Target.App
 * subtype, chosen by matching its id against the Target.App.Reference keys, with the layout
 * section passed on as the title. A Target.App.Unknown whose reference is "account_bookmarks" is
 * replaced by a frontspace bookmarks Layout. Writing goes straight to the delegate with no
 * rewrite.
 */
package app.provider

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LayoutTargetAdapter(private val delegate: JsonAdapter<Target>) : JsonAdapter<Target>() {

    override fun fromJson(reader: JsonReader): Target? {
        // A null from the delegate returns null at once. The variable is a var so that the
        // bookmarks rewrite further down can replace it.
        var target: Target = delegate.fromJson(reader) ?: return null

        // Layout targets of type "app" are resolved to their App target by element key.
        if (target is Target.Layout && target.type == "app") {
            val title = target.section
            val element = target.id
            // If no key matches, this gives null, and null falls to the Unknown branch with the
            // raw id kept as the reference. For example, id "foo" with no Reference key "foo"
            // gives Unknown(section = title, reference = "foo").
            val reference = Target.App.Reference.entries.find { it.key == element }
            // Each branch returns, so app layouts never reach the bookmarks check below. Because
            // the when is used as a value, it must cover every Reference constant plus null, so a
            // new constant needs a branch here.
            return when (reference) {
                Target.App.Reference.SEARCH -> Target.App.Search(title)
                Target.App.Reference.ACCESSIBILITY_ACTION_PLAN -> Target.App.AccessibilityActionPlan(title)
                Target.App.Reference.ACCESSIBILITY_STATEMENT -> Target.App.AccessibilityStatement(title)
                Target.App.Reference.ACCOUNT -> Target.App.Account(title)
                Target.App.Reference.ACCOUNT_BILLING -> Target.App.AccountBilling(title)
                Target.App.Reference.ACCOUNT_CONSENT_MANAGEMENT -> Target.App.IxviZoManagement(title)
                Target.App.Reference.ACCOUNT_PUSH_NOTIFICATION_MANAGEMENT -> Target.App.AccountPushNotificationManagement(title)
                Target.App.Reference.ACCOUNT_INFORMATION -> Target.App.AccountInformation(title)
                Target.App.Reference.ACCOUNT_LEGAL_CONDITIONS -> Target.App.AccountLegalConditions(title)
                Target.App.Reference.ACCOUNT_NEWSLETTERS -> Target.App.AccountNewsletters(title)
                Target.App.Reference.ACCOUNT_PAIRING -> Target.App.AccountPairing(title)
                Target.App.Reference.ACCOUNT_PARENTAL_CONTROL -> Target.App.AccountParentalControl(title)
                Target.App.Reference.ACCOUNT_PARENTAL_FILTER -> Target.App.AccountNorreMex(title)
                Target.App.Reference.ACCOUNT_PROFILE_MANAGEMENT -> Target.App.AccountProfileManagement(title)
                // The PROFILE and PROFILES references both produce AccountProfileManagement.
                Target.App.Reference.ACCOUNT_PROFILES_MANAGEMENT -> Target.App.AccountProfileManagement(title)
                Target.App.Reference.ACCOUNT_PRIVACY_POLICY -> Target.App.AccountPrivacyPolicy(title)
                Target.App.Reference.ACCOUNT_PRIVACY_POLICY_COOKIES -> Target.App.AccountPrivacyPolicyCookies(title)
                Target.App.Reference.ACCOUNT_PRIVACY_POLICY_PERSONAL_INFORMATION -> Target.App.AccountPrivacyPolicyPersonalInformation(title)
                Target.App.Reference.ACCOUNT_TERMS_SUBSCRIPTIONS -> Target.App.AccountTermsSubscriptions(title)
                Target.App.Reference.ACCOUNT_TERMS_OF_USE -> Target.App.AccountTermsOfUse(title)
                Target.App.Reference.ACCOUNT_HELP -> Target.App.AccountHelp(title)
                Target.App.Reference.ACCOUNT_COUPON -> Target.App.AccountCoupon(title)
                // Bookmarks resolves to a Layout rather than an App target. This is the same value
                // the Unknown rewrite below builds.
                Target.App.Reference.ACCOUNT_BOOKMARKS -> Target.Layout(section = title, type = "frontspace", id = "bookmarks")
                Target.App.Reference.DEVICE_CONSENT_MANAGEMENT -> Target.App.DeviceConsentManagement(title)
                Target.App.Reference.DEVICE_SETTINGS -> Target.App.DeviceSettings(title)
                Target.App.Reference.DOWNLOADS -> Target.App.Downloads(title)
                Target.App.Reference.LOGOUT -> Target.App.Logout(title)
                Target.App.Reference.FOLDERS -> Target.App.Folders(title)
                Target.App.Reference.LIVES -> Target.App.Lives(title)
                Target.App.Reference.NOTIFICATION_CENTER -> Target.App.NotificationCenter(title)
                Target.App.Reference.SERVICES -> Target.App.Services(title)
                Target.App.Reference.SETTINGS -> Target.App.Settings(title)
                Target.App.Reference.PLAY -> Target.App.Play(title)
                // Premium gets an empty details list, because only the section and id of the
                // layout are used here.
                Target.App.Reference.PREMIUM -> Target.App.Premium(title, Target.App.Premium.Details(emptyList()))
                Target.App.Reference.ISSUE_REPORTING -> Target.App.IssueReporting(title)
                Target.App.Reference.FEATURE_SUGGESTION -> Target.App.FeatureSuggestion(title)
                Target.App.Reference.FEEDBACK -> Target.App.Feedback(title)
                Target.App.Reference.REVOKE_DEVICE -> Target.App.RevokeDevice(title)
                // Upsell likewise gets an empty list and nulls in its details, as nothing else is
                // read from the JSON.
                Target.App.Reference.UPSELL -> Target.App.Upsell(title, Target.App.Upsell.Details(emptyList(), null, null))
                Target.App.Reference.CONSENT_OVERRIDE -> Target.App.ConsentOverride(title)
                Target.App.Reference.UNKNOWN, null -> Target.App.Unknown(section = title, reference = element)
            }
        }

        // This check only sees targets that the delegate itself returned as Unknown, because app
        // layouts have already returned above.
        if (target is Target.App.Unknown && target.reference == "account_bookmarks") {
            target = Target.Layout(section = target.section, type = "frontspace", id = "bookmarks")
        }

        return target
    }

    override fun toJson(writer: JsonWriter, value: Target?) {
        // The delegate writes the value exactly as given. A target read in as an app Layout is
        // therefore written back as the App or Layout subtype it became.
        delegate.toJson(writer, value)
    }

    companion object
}
