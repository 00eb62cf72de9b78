/*
 * Converts a parsed deep-link destination into a navigation request, or into null for Home and
 * Fallback. Most destinations become a TargetRequest for an app screen or layout in the current
 * navigation section. The offer destinations produce a DestinationRequest instead. The Offer and
 * Pairing cases can also store pairing parameters in the pending QR-code store before returning.
 */
package com.obnomex.shared.common.feature.home.usecase

import app.pairing2.Pairing
import com.obnomex.component.account.domain.pairing.PendingQrCodeScannedParamsStore
import app.pairing2.PendingQrCodeScannedParamsStoreConsumer
import app.pairing2.Subscription2 as Subscription
import com.obnomex.component.deeplink.domain.model.DeepLinkDestination
import com.obnomex.component.layout.domain.core.model.Target
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import com.obnomex.component.navigation.domain.OffersDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import javax.inject.Inject

class DeepLinkToNavigationRequestUseCase @Inject constructor(
    val navigationContextSupplier: NavigationContextSupplier,
    val qrCodeScannedParamsStore: PendingQrCodeScannedParamsStoreConsumer
) {

    fun toNavigationRequest(deepLinkDestination: DeepLinkDestination): NavigationRequest? {
        // The section is read once per call, before matching, so every branch that uses it sees
        // the same value. It is read even for destinations that ignore it.
        val section = navigationContextSupplier.getNavigationContext().section

        return when (deepLinkDestination) {
            is DeepLinkDestination.Layout -> deepLinkDestination
                .run { Target.Layout(section = appId, type = pageAlias, id = absolutePath) }
                .toTargetRequest()

            // Unlike the app screens below, the profiles gate always opens in the "main" section,
            // whatever the current one is.
            DeepLinkDestination.ProfilesGate -> Target.Layout(
                section = "main",
                type = "frontspace",
                id = "profilesgate"
            ).toTargetRequest()

            DeepLinkDestination.AccessibilityActionPlan -> Target.App.AccessibilityActionPlan(section = section).toTargetRequest()
            DeepLinkDestination.Profiles -> Target.App.AccountProfileManagement(section = section).toTargetRequest()
            DeepLinkDestination.Lives -> Target.App.Lives(section).toTargetRequest()
            DeepLinkDestination.NotificationCenter -> Target.App.NotificationCenter(section).toTargetRequest()
            DeepLinkDestination.Subscriptions -> Target.App.AccountBilling(section).toTargetRequest()
            DeepLinkDestination.Search -> Target.App.Search(section).toTargetRequest()
            DeepLinkDestination.Services -> Target.App.Services(section = section).toTargetRequest()
            DeepLinkDestination.Folders -> Target.App.Folders(section = section).toTargetRequest()
            DeepLinkDestination.Account -> Target.App.Account(section = section).toTargetRequest()
            DeepLinkDestination.Settings -> Target.App.Settings(section = section).toTargetRequest()
            // Bookmarks is a layout in the current section, built like ProfilesGate but without
            // the fixed "main" section.
            DeepLinkDestination.Bookmarks -> Target.Layout(
                section = section,
                type = "frontspace",
                id = "bookmarks"
            ).toTargetRequest()

            DeepLinkDestination.SettingsCommunications -> Target.App.AccountNewsletters(section = section).toTargetRequest()
            DeepLinkDestination.SettingsInformation -> Target.App.AccountInformation(section).toTargetRequest()
            DeepLinkDestination.Syravo -> Target.App.Syravo(section = section).toTargetRequest()
            DeepLinkDestination.DeviceConsent -> Target.App.DeviceConsentManagement(section = section).toTargetRequest()
            DeepLinkDestination.LegalNotice -> Target.App.AccountLegalConditions(section = section).toTargetRequest()
            DeepLinkDestination.Downloads -> Target.App.Downloads(section = section).toTargetRequest()

            // Home and Fallback both return null, so no request is made.
            DeepLinkDestination.Home -> null

            DeepLinkDestination.Fallback -> null

            is DeepLinkDestination.Offer -> {
                val item = deepLinkDestination.offerLink
                val voucherCode = deepLinkDestination.voucherCode
                val planId = deepLinkDestination.planId
                // An empty offer link skips storing parameters. Otherwise the link, voucher code
                // and plan id fill the code, deviceBrand and platformCode fields in that order.
                if (item.isNotEmpty()) {
                    // The store is written through a cast to PendingQrCodeScannedParamsStore,
                    // which throws ClassCastException if another consumer implementation is
                    // injected.
                    val pairing = Subscription(
                        code = item,
                        deviceBrand = voucherCode,
                        platformCode = planId
                    )
                    (qrCodeScannedParamsStore as PendingQrCodeScannedParamsStore).params.value = pairing
                }
                // The request asks for just this offer link, wrapped as a one-element list.
                NavigationRequest.DestinationRequest(
                    destination = OffersDestination(
                        false,
                        null,
                        requestedOffers = OffersDestination.RequestedOffers.WithOfferLink(
                            offerLink = listOf(item)
                        )
                    )
                )
            }

            is DeepLinkDestination.Offers -> NavigationRequest.DestinationRequest(
                destination = OffersDestination(
                    false,
                    null,
                    requestedOffers = OffersDestination.RequestedOffers.All
                )
            )

            is DeepLinkDestination.ParentalControl -> Target.App.AccountParentalControl(section = section).toTargetRequest()

            is DeepLinkDestination.Pairing -> {
                val item = deepLinkDestination.deviceCode
                // Null and empty device codes are treated alike: nothing is stored, and the user
                // is sent to account pairing behind an auth lock.
                if (!item.isNullOrEmpty()) {
                    val pairing = Pairing(
                        code = item,
                        deviceBrand = deepLinkDestination.voucherCode,
                        platformCode = deepLinkDestination.planId
                    )
                    (qrCodeScannedParamsStore as PendingQrCodeScannedParamsStore).params.value = pairing
                    // Once the pairing is stored, the result is an optional auth lock with no
                    // target after it.
                    Target.OptionalTargetLock.RequireAuthLock(null).toTargetRequest()
                } else {
                    // Account pairing always uses the "main" section, not the current one.
                    Target.Lock.RequireAuthLock(Target.App.AccountPairing(section = "main"))
                        .toTargetRequest()
                }
            }

            is DeepLinkDestination.PrivacyPolicy -> when (deepLinkDestination) {
                // This inner when covers the three privacy-policy variants and maps each to its
                // own screen in the current section.
                DeepLinkDestination.PrivacyPolicy.Default -> Target.App.AccountPrivacyPolicy(section = section).toTargetRequest()
                DeepLinkDestination.PrivacyPolicy.PersonalInformation -> Target.App.AccountPrivacyPolicyPersonalInformation(section = section).toTargetRequest()
                DeepLinkDestination.PrivacyPolicy.Cookies -> Target.App.AccountPrivacyPolicyCookies(section = section).toTargetRequest()
            }
        }
    }

    companion object {
        /**
         * Wraps any Target in a TargetRequest. As a companion member, it is in scope throughout
         * the class without an import.
         */
        fun Target.toTargetRequest(): NavigationRequest.TargetRequest {
            return NavigationRequest.TargetRequest(target = this)
        }
    }
}
