package com.obnomex.shared.tv.feature.layout.presentation

import com.obnomex.component.navigation.domain.CheckParentalCodeDestination
import com.obnomex.component.navigation.domain.ChangeContextDestination
import com.obnomex.component.navigation.presentation.NavigationRequests
import com.obnomex.shared.tv.feature.home.HomeActivity
import com.obnomex.component.navigation.domain.UpsellDestination
import app.player5.AlsalorFragment
import com.obnomex.feature.parentalcontrol.presentation.tv.ParentalCodePromptFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import app.navigation3.ActivityDestination
import app.navigation3.Destination2
import app.navigation3.DialogFragmentDestination
import app.navigation3.FragmentDestination
import app.navigation3.NoAndroidDestination
import app.navigation3.UriDestination
import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.presentation.tv.ContextualItemActionEndSideDialogFragment
import com.obnomex.component.navigation.domain.AlertViewDialogDestination
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.AudioDestination
import com.obnomex.component.navigation.domain.EpgDestination
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import com.obnomex.component.navigation.domain.ContextualItemActionDestination
import com.obnomex.component.navigation.domain.ContextualRemoveContentActionDestination
import removecontent.ContextualRemoveContentDialog
import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.domain.DevicesGateDestination
import com.obnomex.component.navigation.domain.InternalStorageSettingsDestination
import com.obnomex.component.navigation.domain.LayoutData
import com.obnomex.component.navigation.domain.LayoutDestination
import com.obnomex.component.navigation.domain.LayoutOverlayDestination
import com.obnomex.component.navigation.domain.LiveDestination
import com.obnomex.component.navigation.domain.LiveLockDestination
import app.livelock.LiveLockFragment
import com.obnomex.component.navigation.domain.GeolocDestination
import app.geoloc.GeolocErrorFragment
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.domain.LoginDestination
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostFragment
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.component.navigation.domain.NetworkSettingsDestination
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.PremiumSubscriptionInitialScreen
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import com.obnomex.feature.premium.presentation.subscription.premium.presentation.parent.TvPremiumSubscriptionFragment
import com.obnomex.component.navigation.domain.ReplayDestination
import com.obnomex.component.navigation.domain.RequireProfileSwitchDestination
import com.obnomex.component.navigation.domain.RevokeDeviceDestination
import com.obnomex.component.navigation.domain.UrlDestination
import com.obnomex.component.navigation.domain.LandingDestination
import com.obnomex.feature.landing.presentation.tv.LandingFragment
import com.obnomex.component.navigation.presentation.AndroidDestinationFactory
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragmentFactory
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaOverlayDialogFragment
import com.obnomex.feature.devicesmanagementcenter.presentation.DevicesGateFragment
import com.obnomex.feature.devicesmanagementcenter.presentation.RevokeDeviceFragment
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.presentation.tv.MediaPlayerActivity
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import javax.inject.Inject

class TvAndroidDestinationFactory @Inject constructor(
        private val loadedAppDestinationProvider: LoadedAppDestinationProvider,
        private val config: Config,
        private val playerConfig: PlayerConfig,
        private val getLegalPageType: GetLegalPageTypeUseCase,
        private val zalraTiaFragmentFactory: ZalraTiaFragmentFactory
) : AndroidDestinationFactory {

    /**
     * A screen opened as the root of its container replaces it; any other screen goes on the back
     * stack above the current one.
     */
    override fun resolveDestination(context: Context, destination: Destination, isRoot: Boolean): Destination2 = when (destination) {
        is AppDestination -> FragmentDestination(
            AppDestinationFragment().apply {
                arguments = bundleOf("app_destination" to destination, "ignore_errors" to false, "is_root" to isRoot)
            },
            addToBackStack = !isRoot,
        )
        is LoadedAppDestination -> loadedAppDestinationProvider.resolveDestination(
            context,
            destination.copy(target = invertConsentDestination(destination.target, config)!!),
            isRoot,
        )
        // A layout not loaded yet (a navigation entry's) gets a forged handle of its target's
        // entity, which no cached layout has: the screen loads that entity.
        is LayoutDestination -> FragmentDestination(
            zalraTiaFragmentFactory.createFragment(
                destination.target.section,
                destination.layoutData
                    ?: LayoutData(LayoutCacheHandle(destination.target.id, destination.target.type, ""), forged = true),
                showToolbar = !isRoot,
            ),
            addToBackStack = !isRoot,
        )
        // The block an item was clicked in, its layout cached by the catalog screen, shown above it.
        is LayoutOverlayDestination -> DialogFragmentDestination(
            ZalraTiaOverlayDialogFragment.newInstance(destination.target.section, destination.layoutData),
        )
        is EpgDestination -> FragmentDestination(
            EpgFragment.newInstance(destination.sectionCode, destination.layoutData.layoutCacheHandle),
            addToBackStack = !isRoot,
        )
        is DevicesGateDestination -> DialogFragmentDestination(
            DevicesGateFragment().apply { arguments = bundleOf("ARG_LAYOUT_DATA" to destination.layoutData) },
        )
        is AlertViewDialogDestination -> DialogFragmentDestination(
            AlertViewDialogDestinationFragment.newInstance(
                destination.title,
                destination.message,
                destination.extraDetails,
                destination.icon,
                destination.backgroundImageId,
                destination.primaryAction,
            ),
        )
        // A parental code lock: the prompt opens its original target once the code is right.
        is CheckParentalCodeDestination -> DialogFragmentDestination(
            ParentalCodePromptFragment.newInstance(destination.originalTarget),
        )
        is ContextualItemActionDestination -> DialogFragmentDestination(
            ContextualItemActionEndSideDialogFragment().apply {
                arguments = bundleOf("ARG_BLOCK" to destination.block, "ARG_ITEM" to destination.item)
            },
        )
        // The context menu's removal from the watch history: its question, then the removal.
        is ContextualRemoveContentActionDestination -> DialogFragmentDestination(
            ContextualRemoveContentDialog.newInstance(destination.block, destination.item, destination.target),
        )
        // Layout content is played in the player screen, which loads the entity from its section.
        is ReplayDestination -> playerDestination(context, destination.target)
        is LiveDestination -> playerDestination(context, destination.target)
        // A live not started yet: the lock screen, showing when its next broadcast starts.
        is LiveLockDestination -> FragmentDestination(LiveLockFragment.newInstance(destination.target), addToBackStack = !isRoot)
        // Content not available where the user is: the geolocation error screen.
        is GeolocDestination -> FragmentDestination(GeolocErrorFragment(), addToBackStack = !isRoot)
        is AudioDestination -> playerDestination(context, destination.target)
        is UrlDestination -> UriDestination(Uri.parse(destination.target.url))
        // The account host on its login screen (no offer fields, outside the subscription flow);
        // the callback target is not reopened after the login.
        is LoginDestination -> FragmentDestination(
            AccountHostFragment.newInstance(AccountHostInitialScreen.LOGIN),
            addToBackStack = !isRoot,
        )
        // The subscription host (TvPremiumSubscriptionFragment), which shows the offers screen as
        // its child and runs its purchases. Both origins have one value each.
        is OffersDestination -> FragmentDestination(
            TvPremiumSubscriptionFragment().apply {
                arguments = bundleOf(
                    "argOrigin" to PremiumSubscriptionOrigin.SETTINGS,
                    "argInitialRequestedOffers" to when (val requested = destination.requestedOffers) {
                        OffersDestination.RequestedOffers.All -> InitialRequestedOffers.All
                        is OffersDestination.RequestedOffers.WithOfferLink -> InitialRequestedOffers.WithOfferLinks(requested.offerLink)
                        is OffersDestination.RequestedOffers.WithProductCodes -> InitialRequestedOffers.WithProductCodes(requested.productCodes)
                    },
                    "argInitialScreen" to PremiumSubscriptionInitialScreen.Offers,
                    "argLegacyOrigin" to Origin.DEEPLINK,
                )
            },
            addToBackStack = !isRoot,
        )
        // A subscription lock to an upsell: the upsell screen, whose login leads back to the locked target.
        is UpsellDestination -> FragmentDestination(
            AlsalorFragment.newInstance(destination.unlockTarget, destination.originalTarget),
            addToBackStack = !isRoot,
        )
        // The landing screen; its callback target is not read (nothing in the tree reopens it).
        is LandingDestination -> FragmentDestination(LandingFragment(), addToBackStack = !isRoot)
        is NetworkSettingsDestination -> ActivityDestination(Intent(Settings.ACTION_WIFI_SETTINGS))
        is InternalStorageSettingsDestination -> ActivityDestination(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
        // A context change (the profile validation made a saved profile the current one): home again, on the
        // main layout, as the logout's context change does (LogoutNavigator).
        is ChangeContextDestination -> ActivityDestination(HomeActivity.createIntent(context, NavigationRequests.mainLayoutRequest(), true))
        // A profile switch (its profile made the current one as the request resolved): home again, as above.
        is RequireProfileSwitchDestination -> ActivityDestination(HomeActivity.createIntent(context, NavigationRequests.mainLayoutRequest(), true))
        // A device lock (the device limit reached): the confirmation that revokes its device, then opens its target.
        is RevokeDeviceDestination -> FragmentDestination(RevokeDeviceFragment.newInstance(destination.target), addToBackStack = !isRoot)
        else -> NoAndroidDestination
    }

    private fun playerDestination(context: Context, target: Target.Layout) = ActivityDestination(
        Intent(context, MediaPlayerActivity::class.java).putExtra(
            MediaPlayerActivity.KEY_MEDIA_PLAYER_ITEM,
            MediaPlayerItem.LayoutMediaPlayerItem(target.section, target.type, target.id),
        )
    )

    companion object {
        /**
         * When the launch value "inverseConsentsSettingsEntry" is 1, consent management and
         * privacy policy are swapped, keeping their section. Any other target, including
         * null, is returned unchanged.
         */
        fun invertConsentDestination(targetApp: Target.App?, config: Config): Target.App? {
            if (config.getString("inverseConsentsSettingsEntry").toInt() == 1) {
                when (targetApp) {
                    is Target.App.IxviZoManagement -> return Target.App.AccountPrivacyPolicy(targetApp.section)
                    is Target.App.AccountPrivacyPolicy -> return Target.App.IxviZoManagement(targetApp.section)
                    else -> {}
                }
            }

            return targetApp
        }
    }
}
