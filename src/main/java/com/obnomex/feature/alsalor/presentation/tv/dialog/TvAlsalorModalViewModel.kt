/*
 * Builds the TV upsell modal's dialog state once, during construction, from localized strings and
 * the app-launch config, and leaves the rest of the upsell behaviour to UpsellViewModel. The init
 * block reads every string through the cast strings provider's context and may resolve a header
 * image. It starts from a one-button modal, and for a signed-out user it adds a connect button and
 * a two-part body before writing the result to the inherited dialogState.
 */
package com.obnomex.feature.alsalor.presentation.tv.dialog

import app.basicbutton.ButtonState
import com.obnomex.component.flashmessage.FlashMessageConsumer
import app.focus.ModalState
import app.image5.ImageLocator
import app.image5.keyToUri
import app.resources.icons.UpsellViewModel
import app.alsalor.tv.TvAlsalorDialogState
import app.alsalor.tv.TvAlsalorModalClick
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.alsalor.domain.provider.config.AlsalorConfigResourceProvider
import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider

class TvAlsalorModalViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    userSupplier: UserSupplier,
    canUserAccessToContentUseCase: CanUserAccessToContentUseCase,
    flashMessageConsumer: FlashMessageConsumer,
    alsalorStringsResource: UpsellTvStringsProvider,
    alsalorConfigResourceProvider: AlsalorConfigResourceProvider
) : UpsellViewModel(
    state = TvAlsalorDialogState(),
    dispatcherProvider = dispatcherProvider,
    userSupplier = userSupplier,
    canUserAccessToContentUseCase = canUserAccessToContentUseCase,
    flashMessageConsumer = flashMessageConsumer,
    alsalorStringsResource = alsalorStringsResource
) {
    init {
        // The bound UpsellTvStringsProvider must be a CalvaVelStringsResourceProvider, since its
        // context supplies every string. Otherwise construction throws here.
        val tvResourcesAlsalorStringsProvider = alsalorStringsResource as CalvaVelStringsResourceProvider
        // Only ConfigImpl exposes appLaunchMap, so a bound Config of any other type makes
        // construction throw at this cast.
        val appLaunchMap = (alsalorConfigResourceProvider.config as ConfigImpl).appLaunchMap()
        // The header image is left out when its key is missing
        val headerImageId = try {
            // Only MissingAppLaunchKeyException is caught, so any other failure while reading the
            // map still aborts construction.
            ConfigImpl.requireString(appLaunchMap, "alsalorModalHeaderServiceImageId")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        // This is the state a signed-in user keeps: one primary button tagged 0 and a dismiss
        // callback that does nothing. imageUrl stays null whenever keyToUri yields null.
        var modalState = ModalState(
            onDismissRequest = {},
            primaryButtonState = ButtonState(
                text = tvResourcesAlsalorStringsProvider.context.getString(R.string.error_screen_content_denied_decline_cta),
                onClick = TvAlsalorModalClick(this, 0),
            ),
            title = tvResourcesAlsalorStringsProvider.context.getString(R.string.player_not_authorized_title),
            bodyText = tvResourcesAlsalorStringsProvider.context.getString(
                R.string.player_not_authorized_description,
                tvResourcesAlsalorStringsProvider.context.getString(R.string.freetrial_discovery_text)
            ),
            imageUrl = ImageLocator.keyToUri(headerImageId)?.toString()
        )
        // A signed-out user keeps the default title and image but gets a tertiary connect button
        // tagged 1 and a body built from two strings, both formatted with the free-trial text.
        if (!userSupplier.isAuthenticated()) {
            val bodyText = tvResourcesAlsalorStringsProvider.context.getString(
                R.string.player_not_authorized_description,
                tvResourcesAlsalorStringsProvider.context.getString(R.string.freetrial_discovery_text)
            )

            val doSubscribeText = tvResourcesAlsalorStringsProvider.context.getString(
                R.string.player_not_authorized_do_subscribe,
                tvResourcesAlsalorStringsProvider.context.getString(R.string.freetrial_discovery_text)
            )

            var descriptionText = StringBuilder()

            // The two parts are separated by a space and a newline, so body A and subscribe text B
            // read as A, a space, a line break and then B.
            descriptionText = descriptionText.append(bodyText).append(" \n")

            descriptionText = descriptionText.append(doSubscribeText)

            modalState = modalState.copy(
                tertiaryButtonState = ButtonState(
                    text = tvResourcesAlsalorStringsProvider.context.getString(R.string.player_not_authorized_connect),
                    onClick = TvAlsalorModalClick(this, 1),
                ),
                bodyText = descriptionText.toString()
            )
        }
        // This replaces the empty TvAlsalorDialogState given to the superclass. It runs only once,
        // so later changes to the user or the config do not rebuild the modal.
        dialogState.value = TvAlsalorDialogState(modalState = modalState)

    }

}
