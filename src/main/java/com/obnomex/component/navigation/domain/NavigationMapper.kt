/*
 * Translates a layout Target into a NavigationEvent by a when over the Target type. Plain targets
 * become a DestinationEvent for the matching screen. Lock targets first check a condition (clock
 * time, authentication state, device consent config) and either re-request the wrapped original
 * target as a RequestEvent or route to the screen that clears the lock. Unhandled kinds map to
 * NoDestination. The label, navigation groups and item are passed only to the destinations that
 * take them.
 */
package com.obnomex.component.navigation.domain

import app.target.ClickCallback as DestinationTaggingPlan
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup
import com.obnomex.component.navigation.domain.OffersDestination.RequestedOffers
import com.obnomex.component.navigation.domain.usecase.NavigationEvent
import com.obnomex.component.navigation.domain.usecase.NavigationEvent.DestinationEvent
import com.obnomex.component.navigation.domain.usecase.NavigationEvent.RequestEvent
import com.obnomex.component.navigation.presentation.NavigationRequest.TargetRequest
import com.obnomex.feature.consent.device.domain.usecase.HasFullyAcceptedDeviceConsentUseCase
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import com.obnomex.utils.time.clock.ClockRepository
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject

class NavigationMapper @Inject constructor(
    private val userSupplier: UserSupplier,
    private val clockRepository: ClockRepository,
    private val destinationTaggingPlan: DestinationTaggingPlan,
    private val deviceConsentSupplier: DeviceConsentSupplier,
    hasFullyAcceptedDeviceConsent: HasFullyAcceptedDeviceConsentUseCase
) {

    /**
     * The defaults let callers pass only a target; navigation reaches LayoutDestination and
     * AppDestination, and item reaches the profile switch, upsell and credits destinations.
     */
    fun toUseCase(
        target: Target,
        label: String? = null,
        navigation: List<NavigationGroup>? = null,
        item: Item? = null
    ): NavigationEvent {
        // This is the UserSupplier itself, not a snapshot, so isAuthenticated is queried only when
        // an auth lock branch runs.
        val userSessionState = userSupplier
        return when (target) {
            is Target.Layout -> {
                // Matches on the type string: "radio" and "audio" both give an AudioDestination,
                // and any unlisted type such as "page" falls through to a LayoutDestination
                // carrying the navigation groups.
                when (target.type) {
                    "article" -> DestinationEvent(ArticleDestination(target))
                    "video" -> DestinationEvent(ReplayDestination(target))
                    "audio", "radio" -> DestinationEvent(
                        AudioDestination(
                            target
                        )
                    )

                    "live" -> DestinationEvent(LiveDestination(target))
                    else -> DestinationEvent(LayoutDestination(target, navigation))
                }
            }

            is Target.App -> DestinationEvent(AppDestination(target, label, navigation))
            is Target.SpotlightContent -> DestinationEvent(SpotlightContentDestination(target))
            is Target.Url -> DestinationEvent(UrlDestination(target))
            is Target.Lock.GeolocationLock -> DestinationEvent(GeolocDestination(target))
            is Target.Lock.ContentRatingLock -> DestinationEvent(ContentRatingDestination(target))
            is Target.Lock.LiveLock -> {
                // Once the start date has passed, the locked target is reachable directly
                val nextDiffusion = target.attributes?.nextDiffusion
                // Example: nextDiffusion 20:00 and current instant 20:05 give a RequestEvent for
                // the original target, while 19:55 shows the LiveLockDestination. A null
                // nextDiffusion always shows the lock screen.
                if (nextDiffusion != null && clockRepository.currentInstant() >= nextDiffusion) {
                    RequestEvent(TargetRequest(target.originalTarget))
                } else {
                    DestinationEvent(LiveLockDestination(target))
                }
            }
            // A profile of the profiles gate: a switch to that profile.
            is Target.Lock.RefreshAuthLock -> DestinationEvent(
                RequireProfileSwitchDestination(target.attributes.profileUid, target.originalTarget, item)
            )
            is Target.Lock.RequireAuthLock -> {
                // When authenticated the lock is skipped and the wrapped target is requested
                // again; otherwise login opens with that target as its callback.
                if (userSessionState.isAuthenticated()) {
                    RequestEvent(TargetRequest(target.originalTarget))
                } else {
                    DestinationEvent(LoginDestination(target.originalTarget))
                }
            }
            is Target.OptionalTargetLock.RequireAuthLock -> {
                if (userSessionState.isAuthenticated()) {
                    // The wrapped target is optional here: authenticated with a null
                    // originalTarget yields NoDestination instead of a request.
                    target.originalTarget?.let { RequestEvent(TargetRequest(it)) } ?: DestinationEvent(
                        NoDestination
                    )
                } else {
                    // The callback passed to login may be null in this branch, which
                    // LoginDestination accepts.
                    DestinationEvent(LoginDestination(target.originalTarget))
                }
            }
            is Target.Lock.RequireConsentLock -> {
                val consentConfig = deviceConsentSupplier.getConfig()
                // Full acceptance needs every form set and every consent flag true; with an empty
                // consents list, all returns true, so only allFormsSet decides.
                val hasFullyAccepted = with(consentConfig) {
                    allFormsSet() && consents.all { it.consent }
                }
                if (hasFullyAccepted) {
                    RequestEvent(TargetRequest(target.originalTarget))
                } else {
                    // The tagging plan runs only on the refused path, and before the consent
                    // management destination is built.
                    destinationTaggingPlan.execute()
                    // Opens the consent management app screen, passing the lock target as the last
                    // argument alongside label and navigation.
                    DestinationEvent(
                        AppDestination(
                            Target.App.DeviceConsentManagement(
                                "account_consentmanagement"
                            ), label, navigation, target
                        )
                    )
                }
            }
            is Target.Lock.ParentalCodeLock -> DestinationEvent(CheckParentalCodeDestination(target.originalTarget))
            is Target.Lock.RequireAdvertisingConsentLock -> RequestEvent(TargetRequest(target.originalTarget))
            is Target.Lock.RequireSubscriptionLock -> when (target.attributes.unlockTarget) {
                is Target.App.Premium -> {
                    // Premium opens offers limited to the product codes listed in the unlock
                    // target's details, with false as the first argument and the original target
                    // kept.
                    DestinationEvent(
                        OffersDestination(
                            false,
                            target.originalTarget,
                            RequestedOffers.WithProductCodes(target.attributes.unlockTarget.details.products)
                        )
                    )
                }
                is Target.App.Upsell -> DestinationEvent(
                    UpsellDestination(
                        target.attributes.unlockTarget,
                        target.originalTarget,
                        item
                    )
                )
                else -> DestinationEvent(NoDestination)
            }
            is Target.Lock.DeleteDeviceLock -> DestinationEvent(RevokeDeviceDestination(target))
            is Target.Lock.RequireProfileSwitch -> DestinationEvent(
                RequireProfileSwitchDestination(
                    target.attributes.profileUid,
                    target.originalTarget,
                    item
                )
            )
            is Target.Lock.CreditsLock -> DestinationEvent(
                CreditsDestination(
                    target.attributes.productId,
                    item,
                    target.originalTarget
                )
            )
            is Target.Lock.NorreMexLock,
            is Target.Lock.ContentRatingAdvisoryLock,
            is Target.Lock.UnsupportedLock,
            is Target.Download,
            is Target.Unknown,
            is Target.SocialSharing,
            -> DestinationEvent(NoDestination)
        }
    }
}
