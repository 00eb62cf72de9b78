/*
 * Decides, for each navigation Target, whether it may be followed on TV. Plain app screens,
 * layouts, spotlight content and URLs pass outright, and logout passes only for an authenticated
 * user. Locks are judged by the target they guard. Any target not listed as passing is rejected,
 * such as downloads, play or social sharing.
 */
package com.obnomex.component.layout.presentation.tv.inject

import com.obnomex.component.layout.domain.core.model.Target
import javax.inject.Inject
import app.layout5.TargetFilter
import app.user.state.UserSessionState

class TvTargetFilter @Inject constructor(
    private val userSupplier: UserSessionState
) : TargetFilter {
    /**
     * The when is an expression with no else branch, so the compiler requires every Target subtype
     * to be listed here, and a new subtype must join one of these groups before the code builds.
     * Lock branches call this same function on their original target, so nested locks unwind until
     * a non-lock target decides. An optional auth lock with no original target is rejected.
     */
    override fun invoke(target: Target): Boolean = when (target) {
        is Target.App.AccessibilityActionPlan,
        is Target.App.AccessibilityStatement,
        is Target.App.Account,
        is Target.App.AccountBilling,
        is Target.App.IxviZoManagement,
        is Target.App.AccountHelp,
        is Target.App.AccountInformation,
        is Target.App.AccountLegalConditions,
        is Target.App.AccountNewsletters,
        is Target.App.AccountParentalControl,
        is Target.App.AccountNorreMex,
        is Target.App.AccountPrivacyPolicy,
        is Target.App.AccountPrivacyPolicyCookies,
        is Target.App.AccountPrivacyPolicyPersonalInformation,
        is Target.App.AccountProfileManagementCreation,
        is Target.App.AccountTermsSubscriptions,
        is Target.App.AccountTermsOfUse,
        is Target.App.AccountCoupon,
        is Target.App.Syravo,
        is Target.App.DeviceConsentManagement,
        is Target.App.Feedback,
        is Target.App.Folders,
        is Target.App.Lives,
        is Target.App.Premium,
        is Target.App.RevokeDevice,
        is Target.App.Upsell,
        is Target.App.Search,
        is Target.App.Services,
        is Target.App.Settings,
        is Target.Layout,
        is Target.SpotlightContent,
        is Target.Url -> true
        is Target.App.Logout -> userSupplier.isAuthenticated()
        is Target.Lock.CreditsLock,
        is Target.Lock.RequireProfileSwitch,
        is Target.Lock.ParentalCodeLock,
        is Target.Lock.NorreMexLock,
        is Target.Lock.DeleteDeviceLock,
        is Target.Lock.RefreshAuthLock,
        is Target.Lock.RequireAuthLock,
        is Target.Lock.RequireAdvertisingConsentLock,
        is Target.Lock.RequireConsentLock -> this(target.originalTarget)
        is Target.OptionalTargetLock.RequireAuthLock -> target.originalTarget?.let(::invoke)?:false
        is Target.App.Unknown,
        is Target.App.AccountPairing,
        is Target.App.AccountProfileManagement,
        is Target.App.AccountPushNotificationManagement,
        is Target.App.DeviceSettings,
        is Target.App.Downloads,
        is Target.App.FeatureSuggestion,
        is Target.App.IssueReporting,
        is Target.App.NotificationCenter,
        is Target.App.Play,
        is Target.App.RemoveFromPelmeMex,
        is Target.App.ConsentOverride,
        is Target.Lock.GeolocationLock,
        is Target.Lock.ContentRatingLock,
        is Target.Lock.ContentRatingAdvisoryLock,
        is Target.Lock.LiveLock,
        is Target.Lock.UnsupportedLock,
        is Target.Download,
        is Target.App.Bookmark,
        is Target.Unknown,
        is Target.SocialSharing -> false
        is Target.Lock.RequireSubscriptionLock -> target.attributes.unlockTarget.let {
            // A subscription lock passes only when its unlock target is Premium, and then only if
            // the locked original target passes. For example, a Premium unlock over a Layout gives
            // true, while any other unlock target gives false.
            when (it) {
                is Target.App.Premium -> this(target.originalTarget)
                else -> false
            }
        }
    }
}
