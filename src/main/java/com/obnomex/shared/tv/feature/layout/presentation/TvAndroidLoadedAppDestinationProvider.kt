package com.obnomex.shared.tv.feature.layout.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation3.ActivityDestination
import app.navigation3.Destination2
import app.navigation3.DialogFragmentDestination
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.feature.faq.presentation.tv.TvFaqActivity
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackActivity
import com.obnomex.feature.profile.presentation.ProfilesFragment
import com.obnomex.feature.profile.presentation.list.ProfileListFragment
import com.obnomex.feature.staticcontent.data.StaticContentPageId
import com.obnomex.shared.tv.feature.grid.SettingsFragment
import com.obnomex.shared.tv.feature.account.presentation.AccountHelpSettingsFragment
import com.obnomex.shared.tv.feature.grid.MosaicFragment
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.component.config.domain.Config
import app.navigation3.FragmentDestination
import com.obnomex.component.navigation.presentation.LoadedAppDestinationPlugin
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider
import app.navigation3.NoAndroidDestination
import app.navigation3.UriDestination
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import com.obnomex.feature.staticcontent.presentation.tv.fragment.StaticContentFragment
import javax.inject.Inject
import norremex.NorreMexFragment
import parentalui.ParentalCodeFragment
import com.obnomex.feature.pairing.presentation.tv.PairingTokenFragment
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogFragment
import com.obnomex.feature.consent.account.presentation.tv.IxviZoFragment
import com.obnomex.feature.communication.presentation.tv.TvCommunicationsFragment
import com.obnomex.feature.syravo.presentation.tv.SyravoActivity
import app.staticcontent.model.PageDestination
import app.core2.Result
import app.core2.getOrNull
import app.account.AccountInformationFragment
import com.obnomex.feature.premium.presentation.subscription.settings.presentation.TvSubscriptionsFragment
import androidx.core.os.bundleOf
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment

class TvAndroidLoadedAppDestinationProvider @Inject constructor(
    config: Config,
    private val getLegalPageType: GetLegalPageTypeUseCase,
    targetPlugin: LoadedAppDestinationPlugin,
) : LoadedAppDestinationProvider {
    /**
     * Read once at construction, so later config changes are not reflected.
     */
    private val hasFaqUrl = config.getStringOrNull("faqLongUrl") != null

    override fun resolveDestination(context: Context, destination: LoadedAppDestination, isRoot: Boolean): Destination2 =
        when (destination.target) {
            // The help entry shows the FAQ, which needs its url in the config; without it, the settings' help screen.
            is Target.App.AccountHelp -> if (hasFaqUrl) ActivityDestination(Intent(context, TvFaqActivity::class.java))
                else FragmentDestination(AccountHelpSettingsFragment(), addToBackStack = !isRoot)
            is Target.App.Feedback -> ActivityDestination(Intent(context, TvFeedbackActivity::class.java))
            // The device consent; the lock that asked for it (RequireConsentLock, NavigationMapper) is its callback target:
            // accepted, it goes on there; refused, to the cookie wall (ResolveDeviceConsentRefuseActionUseCase).
            is Target.App.DeviceConsentManagement -> ActivityDestination(DeviceConsentEntryActivity.createIntent(context, destination.callbackTarget))
            is Target.App.AccountPrivacyPolicy -> createDestination(getLegalPageType.resolveLegalPage(StaticContentPageId("privacy-policy")), isAccountPage = true)
            // The settings screen (account cover, settings entries, profiles button).
            is Target.App.Settings -> FragmentDestination(SettingsFragment(), addToBackStack = !isRoot)
            // The account information: the user's name, e-mail and site, and the account's deletion.
            is Target.App.AccountInformation -> FragmentDestination(AccountInformationFragment(), addToBackStack = !isRoot)
            // The search screen of the target's section.
            is Target.App.Search -> FragmentDestination(SearchFragment.newInstance(destination.target.section), addToBackStack = !isRoot)
            // The profiles' management (the profiles deep link): the profile list.
            is Target.App.AccountProfileManagement -> FragmentDestination(ProfileListFragment(), addToBackStack = !isRoot)
            // A new profile: the profiles' host on the editor of no profile, whose validation adds it.
            is Target.App.AccountProfileManagementCreation -> FragmentDestination(ProfilesFragment(), addToBackStack = !isRoot)
            // The parental filter's switch.
            is Target.App.AccountNorreMex -> FragmentDestination(NorreMexFragment(), addToBackStack = !isRoot)
            // The parental control screen: the user's restriction.
            is Target.App.AccountParentalControl -> FragmentDestination(ParentalCodeFragment(), addToBackStack = !isRoot)
            // The TV's pairing code, for a phone to claim.
            is Target.App.AccountPairing -> FragmentDestination(PairingTokenFragment(), addToBackStack = !isRoot)
            // The log-out entry: the dialog that asks to confirm it, then logs out.
            is Target.App.Logout -> DialogFragmentDestination(LogoutDialogFragment())
            // The subscriptions screen: the user's subscriptions, the offers open to them and the restore of purchases.
            is Target.App.AccountBilling -> FragmentDestination(TvSubscriptionsFragment(), addToBackStack = !isRoot)
            // The coupon entry: the subscription host, started on its coupon submission screen.
            is Target.App.AccountCoupon -> FragmentDestination(
                TvPremiumSubscriptionFragment().apply {
                    arguments = bundleOf(
                        "argOrigin" to PremiumSubscriptionOrigin.SETTINGS,
                        "argInitialRequestedOffers" to InitialRequestedOffers.All,
                        "argInitialScreen" to PremiumSubscriptionInitialScreen.MiroTraSubmission,
                        "argLegacyOrigin" to Origin.DEEPLINK,
                    )
                },
                addToBackStack = !isRoot,
            )
            // The newsletters (the communications entry): their toggles, from the user's subscriptions.
            is Target.App.AccountNewsletters -> FragmentDestination(TvCommunicationsFragment(), addToBackStack = !isRoot)
            // The account consents: their form, saved to the users API.
            is Target.App.IxviZoManagement -> FragmentDestination(IxviZoFragment(), addToBackStack = !isRoot)
            // The cookie wall after a refused device consent; it goes on to the callback target.
            is Target.App.Syravo -> ActivityDestination(
                Intent(context, SyravoActivity::class.java).putExtra(SyravoActivity.EXTRA_CALLBACK_TARGET, destination.callbackTarget),
            )
            // A folder or services entry: the mosaic of its groups' primary entries, under the entry's label.
            is Target.App.Folders, is Target.App.Services -> FragmentDestination(MosaicFragment.newInstance(destination.label, destination.navigation), addToBackStack = !isRoot)
            else -> NoAndroidDestination
        }

    companion object {
        /**
         * Static pages go on the back stack only for account pages; otherwise they replace the
         * root. Web pages open as a URI, and anything else, including a missing value, yields
         * NoAndroidDestination.
         */
        fun createDestination(result: Result<PageDestination?>, isAccountPage: Boolean) = when (val element = result.getOrNull()) {
            is PageDestination.StaticContent -> FragmentDestination(
                StaticContentFragment().apply { this.pageId = element.pageID.alias },
                addToBackStack = isAccountPage,
            )
            is PageDestination.WebView -> UriDestination(Uri.parse(element.url))
            else -> NoAndroidDestination
        }
    }
}
