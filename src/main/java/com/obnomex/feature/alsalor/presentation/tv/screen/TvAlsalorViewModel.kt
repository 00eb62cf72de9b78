/*
 * Drives a TV upsell screen: the state starts from strings built in the companion, and onEvent
 * turns each event into either a coroutine on the main dispatcher or a direct copy of the state
 * flow. The upsell details set by an UpsellSetUp event feed both pendingItems and the parameters
 * given to UpdateAlsalorStateJob. Until that event arrives, the QR code path finds no parameters
 * and does nothing. The two modal events write redirectionLinkText and modalScreenState. One of
 * them acts only once alsalorQrCodeUrl is non-null in the state.
 */
package com.obnomex.feature.alsalor.presentation.tv.screen

import androidx.lifecycle.viewModelScope
import app.resources.icons.IconThree as ActionResult
import alsalor.BlockProvider
import app.resources.icons.IconTwo as ComposeHelpers
import app.resources.icons.DispatchEntry as UiEvent
import app.resources.icons.IconOne
import app.resources.icons.UpsellAccessCheck
import app.resources.icons.UpsellSetUp
import app.resources.icons.UpsellViewModel
import app.player5.ComputerPanState as LinkDisplay
import app.player5.QrCodePanState as QrCodeDisplay
import app.player5.UpdateAlsalorStateJob
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
    val alsalorQrCodeUrlBuilder: AlsalorQrCodeUrlBuilder
) : UpsellViewModel(
    initialState(userSupplier, alsalorStringsResource),
    dispatcherProvider,
    userSupplier,
    canUserAccessToContentUseCase,
    flashMessageConsumer,
    alsalorStringsResource
) {

    /** The screen's state; the one [alsalorState] that the state jobs update. */
    @Suppress("UNCHECKED_CAST")
    val mutableAlsalorState: MutableStateFlow<TvAlsalorState> get() = mutableState as MutableStateFlow<TvAlsalorState>

    /**
     * Same flow object as mutableAlsalorState under another name, still typed as mutable, so
     * writes through either name reach the same state.
     */
    val alsalorState: MutableStateFlow<TvAlsalorState> get() = mutableAlsalorState

    /**
     * Same flow again, typed read-only for collectors of the screen state.
     */
    val uiState: StateFlow<TvAlsalorState> get() = mutableAlsalorState

    /** The upsell the screen was opened for; its products are what the access check asks for. */
    var upsellDetails: Target.App.Upsell.Details? = null
        set(value) {
            field = value
            // Writing upsellDetails also replaces the base class's pendingItems with the upsell's
            // products, or with an empty list when the new value or its products are null.
            pendingItems = value?.products.orEmpty()
        }

    /** The QR code link of the upsell, or null when it has none (or has no parameters). */
    private fun updateAlsalorQrCodeUrl(): String? =
        upsellDetails?.additionalParams?.let { alsalorQrCodeUrlBuilder.build(it) }

    /** Shows the QR code link built from [remoteText] (the upsell's parameters), when one comes. */
    private suspend fun updateAlsalorState(remoteText: Target.App.Upsell.Details.AdditionalParams? = upsellDetails?.additionalParams) {
        // The default argument is read when the call is made, so a call with no argument uses the
        // upsellDetails of that moment; a null value runs no job.
        remoteText?.let { UpdateAlsalorStateJob(this, it).run() }
    }

    /**
     * The object cases are matched by equality and UpsellSetUp by type; any other event matches no
     * branch and changes nothing.
     */
    override fun onEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            IconOne -> {
                // Runs in viewModelScope, so the check is cancelled if the view model is cleared
                // before it finishes.
                viewModelScope.launch(dispatcherProvider.main) {
                    UpsellAccessCheck(this@TvAlsalorViewModel).run()
                }
            }

            BlockProvider -> {
                viewModelScope.launch(dispatcherProvider.main) {
                    // Stops here when no QR code URL comes back, so updateAlsalorState runs only
                    // after the URL update returned non-null.
                    updateAlsalorQrCodeUrl() ?: return@launch
                    updateAlsalorState()
                }
            }

            is UpsellSetUp -> {
                // Assigning first runs the setter, so pendingItems already holds the new products
                // when the state job starts.
                upsellDetails = uiEvent.upsellDetails

                // No coroutine is launched when the upsell carries no parameters, and the state
                // keeps whatever QR code link it had.
                uiEvent.upsellDetails.additionalParams?.let { s ->
                    viewModelScope.launch(dispatcherProvider.main) {
                        updateAlsalorState(remoteText = s)
                    }
                }
            }

            ComposeHelpers -> {
                val canUserRedirectToBookContent =
                    alsalorState.value.alsalorQrCodeUrl != null
                // Without a QR code URL in the state the event is dropped and the modal state
                // stays as it was.
                if (canUserRedirectToBookContent) {
                    // The cast requires the injected UpsellTvStringsProvider to be a
                    // CalvaVelStringsResourceProvider. Any other implementation throws
                    // ClassCastException here and in initialState.
                    mutableAlsalorState.value = mutableAlsalorState.value.copy(
                        redirectionLinkText = (alsalorStringsResource as CalvaVelStringsResourceProvider).context.getString(R.string.upsell_tv_link_book),
                        modalScreenState = QrCodeDisplay
                    )
                }
            }

            // Unlike the branch above, this one has no guard and switches to the link display
            // whenever it runs, taking the text from the configured redirection text rather than a
            // fixed resource.
            ActionResult -> {
                mutableAlsalorState.value = mutableAlsalorState.value.copy(
                    redirectionLinkText = (alsalorStringsResource as CalvaVelStringsResourceProvider).getRedirectionToBookContentText(),
                    modalScreenState = LinkDisplay
                )
            }
        }
    }

    private companion object {

        /**
         * Lives in the companion because it is evaluated as a superclass constructor argument,
         * before any instance member exists; after the cast on the first property, Kotlin
         * smart-casts the parameter, so later lines use context and
         * getRedirectionToBookContentText without casting again.
         */
        private fun initialState(
            userSupplier: UserSupplier,
            alsalorStringsResource: UpsellTvStringsProvider
        ) = TvAlsalorState(
            playThisContentTitle = (alsalorStringsResource as CalvaVelStringsResourceProvider).context.getString(R.string.upsell_tv_title),
            redirectionLinkText = alsalorStringsResource.getRedirectionToBookContentText(),
            suitablePackageText = alsalorStringsResource.context.getString(
                R.string.alsalor_offer_description,
                alsalorStringsResource.context.getString(R.string.settings_brand_name)
            ),
            completeSubscriptionText = alsalorStringsResource.context.getString(R.string.alsalor_offer_benefits),
            fromMobileMenuButtonTitle = alsalorStringsResource.context.getString(R.string.upsell_tv_button_qrcode),
            fromWebMenuButtonTitle = alsalorStringsResource.context.getString(R.string.upsell_tv_short_link),
            footerButtonTitle = if (userSupplier.isAuthenticated()) {
                // The footer text is chosen once, from the authentication status at construction;
                // nothing in this class recomputes it if that status changes.
                alsalorStringsResource.context.getString(R.string.upsell_tv_already_subscribed_info)
            } else {
                alsalorStringsResource.context.getString(
                    R.string.upsell_tv_info_bloc_2,
                    alsalorStringsResource.context.getString(R.string.settings_brand_name)
                )
            },
            instructionMenuPanTitle = alsalorStringsResource.context.getString(R.string.upsell_tv_packages),
            menuItemButtonTitle = alsalorStringsResource.context.getString(R.string.upsell_tv_packages)
        )
    }
}
