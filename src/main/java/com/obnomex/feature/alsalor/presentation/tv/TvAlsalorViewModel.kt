/*
 * A view model for the TV alsalor screen: its whole initial state is built once, in the
 * constructor, from the strings provider, that provider's config and the user's login status.
 * After that, onEvent handles three events. ItemsEvent stores a list in `items`, LoadStateEvent
 * passes the stored list to the content-access use case, and ConfirmEvent consumes a flash
 * message. The only state shared between events is `items`, so an ItemsEvent must arrive before a
 * LoadStateEvent for the use case to see anything but an empty list.
 */
package com.obnomex.feature.alsalor.presentation.tv

import com.obnomex.utils.user.store.UserSupplier

import viewmodel.StateViewModel

import alsalor.ConfirmEvent
import alsalor.ItemsEvent
import alsalor.LoadStateEvent
import alsalor.RevokeDeviceConfirmationResourceProvider
import alsalor.TvAlsalorState

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.utils.coroutines.DispatcherProvider

import androidx.lifecycle.viewModelScope

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import javax.inject.Inject

class TvAlsalorViewModel @Inject constructor(
    val dispatcherProvider: DispatcherProvider,
    private val userSupplier: UserSupplier,
    private val canUserAccessToContentUseCase: CanUserAccessToContentUseCase,
    private val flashMessageConsumer: FlashMessageConsumer,
    private val alsalorStringsResource: UpsellTvStringsProvider,
    private val config: Config
) :
    StateViewModel<TvAlsalorState>(createInitialState(userSupplier, alsalorStringsResource)) {

    /**
     * Starts empty and is replaced wholesale by each ItemsEvent; it is never merged with an
     * earlier list.
     */
    private var items: List<*> = emptyList<Any?>()

    fun onEvent(event: RevokeDeviceConfirmationResourceProvider) {
        when (event) {
            LoadStateEvent -> {
                // The list is read when the coroutine body runs, not when it is launched. An
                // ItemsEvent handled before the Main dispatcher runs this coroutine is therefore
                // already seen.
                viewModelScope.launch(Dispatchers.Main) {
                    canUserAccessToContentUseCase(items)
                }
            }
            is ItemsEvent -> this.items = event.items
            ConfirmEvent -> {
                // Runs in viewModelScope, so the work is cancelled if the view model is cleared
                // before it finishes.
                viewModelScope.launch {
                    flashMessageConsumer.consume()
                }
            }
        }
    }

    /**
     * Static, so it can run inside the superclass constructor call, before any property of the
     * view model exists.
     */
    private companion object {
        // Builds the initial screen texts from the TV alsalor strings and the remote config
        fun createInitialState(
            userSupplier: UserSupplier,
            alsalorStringsResource: UpsellTvStringsProvider
        ): TvAlsalorState {
            // Requires the CalvaVelStringsResourceProvider implementation. Any other
            // UpsellTvStringsProvider throws ClassCastException here, while the view model is
            // being constructed.
            val provider = alsalorStringsResource as CalvaVelStringsResourceProvider
            val context = provider.context
            // isPartnerOffer picks one of two texts for each of the first, second and third
            // descriptions; the list items and the button text do not depend on it.
            val firstDescription = if (provider.isPartnerOffer) {
                context.getString(2132018569, context.getString(2132017265))
            } else {
                context.getString(2132018579)
            }
            // Stays empty when the config lookup below throws, and the empty value is then
            // substituted into the description.
            var redirectionLink = ""
            // Reads the config held by the provider's AlsalorConfigResourceProvider, not the view
            // model's own `config` parameter.
            val config = provider.alsalorConfigResourceProvider.config
            val secondDescription = if (provider.isPartnerOffer) {
                // Needs the ConfigImpl implementation; any other Config throws ClassCastException
                // here, during construction.
                val map = (config as ConfigImpl).getConfigMap()
                try {
                    // Only MissingAppLaunchKeyException is caught, so any other failure in the
                    // lookup escapes and stops the view model from being built.
                    redirectionLink = ConfigImpl.getString(map, "alsalorMagentaRedirectionLink")
                } catch (e: MissingAppLaunchKeyException) {
                    // A missing key keeps the empty link
                }
                context.getString(2132018572, redirectionLink)
            } else {
                val map = (config as ConfigImpl).getConfigMap()
                try {
                    redirectionLink = ConfigImpl.getString(map, "alsalorRedirectionToBookContent")
                } catch (e: MissingAppLaunchKeyException) {
                    // A missing key keeps the empty link
                }
                // Unlike the partner case, this format takes two arguments: the link first, then a
                // second looked-up string.
                context.getString(2132018575, redirectionLink, context.getString(2132017265))
            }
            val thirdDescription = if (provider.isPartnerOffer) {
                context.getString(2132018573, context.getString(2132017265))
            } else {
                context.getString(2132018577, context.getString(2132017265))
            }
            val firstInformationInList = context.getString(2132018576)
            val secondInformationInList = context.getString(2132018580)
            val buttonText = context.getString(2132018578)
            // Login status is read only here, when the view model is built, so the cancel text
            // reflects the user at that moment.
            val cancel = if (userSupplier.isLoggedIn()) {
                context.getString(2132018581)
            } else {
                context.getString(2132018568, context.getString(2132017265))
            }
            // Positional arguments must match the order of TvAlsalorState's constructor
            // parameters.
            return TvAlsalorState(
                firstDescription,
                secondDescription,
                thirdDescription,
                firstInformationInList,
                secondInformationInList,
                buttonText,
                cancel
            )
        }
    }
}
