package com.obnomex.feature.alsalor.presentation.tv.screen

import androidx.lifecycle.viewModelScope
import alsalor.ActionResult
import alsalor.BlockProvider
import alsalor.ComposeHelpers
import alsalor.UiEvent
import app.resources.icons.UpsellSetUp
import app.resources.icons.UpsellViewModel
import upsellingstate.LinkDisplay
import upsellingstate.QrCodeDisplay
import app.player5.TvAlsalorState
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import app.premium.alsalor.AlsalorQrCodeUrlBuilder
import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen state starts from initialState. Each event below replaces mutableAlsalorState with a
 * copy, so any field not named in a copy keeps its previous value.
 */
class TvAlsalorViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    userSupplier: UserSupplier,
    canUserAccessToContentUseCase: CanUserAccessToContentUseCase,
    flashMessageConsumer: FlashMessageConsumer,
    alsalorStringsResource: UpsellTvStringsProvider,
    private val alsalorQrCodeUrlBuilder: AlsalorQrCodeUrlBuilder
) : UpsellViewModel(
    initialState(userSupplier, alsalorStringsResource),
    dispatcherProvider,
    userSupplier,
    canUserAccessToContentUseCase,
    flashMessageConsumer,
    alsalorStringsResource
) {

    override fun onEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            BlockProvider -> {
                viewModelScope.launch(dispatcherProvider.main) {
                    // Stops here when no QR code URL comes back, so updateAlsalorState runs only
                    // after the URL update returned non-null.
                    updateAlsalorQrCodeUrl() ?: return@launch
                    updateAlsalorState()
                }
            }

            is UpsellSetUp -> {
                // Stored synchronously, before any state update is launched.
                upsellDetails = uiEvent.upsellDetails.payload

                // When additionalParams is null, the state is left untouched and only
                // upsellDetails changes.
                uiEvent.upsellDetails.additionalParams?.let { s ->
                    viewModelScope.launch(dispatcherProvider.main) {
                        updateAlsalorState(remoteText = s)
                    }
                }
            }

            ComposeHelpers -> {
                // QR code display is reachable only once a QR code URL is set. Without one, this
                // event changes nothing.
                val canUserRedirectToBookContent =
                    alsalorState.value.alsalorQrCodeUrl != null
                if (canUserRedirectToBookContent) {
                    // The cast requires the injected UpsellTvStringsProvider to be a
                    // CalvaVelStringsResourceProvider. Any other implementation throws
                    // ClassCastException here and in initialState.
                    mutableAlsalorState.value = mutableAlsalorState.value.copy(
                        redirectionLinkText = (alsalorStringsResource as CalvaVelStringsResourceProvider).context.getString(R.string.upsell_tv_link_book),
                        displayMode = QrCodeDisplay
                    )
                }
            }

            ActionResult -> {
                // Switches to link display unconditionally and rebuilds the redirection text from
                // config on every call.
                mutableAlsalorState.value = mutableAlsalorState.value.copy(
                    redirectionLinkText = (alsalorStringsResource as CalvaVelStringsResourceProvider).getRedirectionToBookContentText(),
                    displayMode = LinkDisplay
                )
            }
        }
    }

    private companion object {

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before this instance exists. It can therefore use only its parameters.
         */
        private fun initialState(
            userSupplier: UserSupplier,
            alsalorStringsResource: UpsellTvStringsProvider
        ) = TvAlsalorState(
            title = (alsalorStringsResource as CalvaVelStringsResourceProvider).context.getString(R.string.upsell_tv_title),
            redirectionLinkText = alsalorStringsResource.getRedirectionToBookContentText(),
            offerLabel = alsalorStringsResource.context.getString(
                R.string.alsalor_offer_description,
                alsalorStringsResource.context.getString(R.string.settings_brand_name)
            ),
            offerBenefits = alsalorStringsResource.context.getString(R.string.alsalor_offer_benefits),
            alsalorQrcodeLabel = alsalorStringsResource.context.getString(R.string.upsell_tv_button_qrcode),
            shortLink = alsalorStringsResource.context.getString(R.string.upsell_tv_short_link),
            alreadyCustomerLabel = if (userSupplier.isAuthenticated()) {
                // Authenticated users get the already-subscribed text. Everyone else gets a text
                // formatted with the brand name.
                alsalorStringsResource.context.getString(R.string.upsell_tv_already_subscribed_info)
            } else {
                alsalorStringsResource.context.getString(
                    R.string.upsell_tv_info_bloc_2,
                    alsalorStringsResource.context.getString(R.string.settings_brand_name)
                )
            },
            entitlementProcessingLabel = alsalorStringsResource.context.getString(R.string.upsell_tv_packages),
            completeOfferLabel = alsalorStringsResource.context.getString(R.string.upsell_tv_packages)
        )
    }
}
