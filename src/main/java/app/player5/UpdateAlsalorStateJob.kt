/*
 * Adds the QR code link to the upsell state. It builds a URL from the upsell's additional
 * parameters. If the result is not null, it replaces the redirection link text, sets
 * modalScreenState to NoOverlayState and stores the URL, all in a single assignment to
 * alsalorState.
 */
package app.player5

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.alsalor.presentation.tv.screen.TvAlsalorViewModel
import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider

class UpdateAlsalorStateJob(
    private val model: TvAlsalorViewModel,
    private val additionalParams: Target.App.Upsell.Details.AdditionalParams,
) {
    public suspend fun run() {
        val url = model.alsalorQrCodeUrlBuilder.build(additionalParams)
        // A null URL leaves the state as it is, so no QR code is shown and ComputerPanState stays
        // in place.
        if (url != null) {
            // The copy keeps every other field from the current state. The cast requires a
            // CalvaVelStringsResourceProvider and throws otherwise.
            model.alsalorState.value = model.alsalorState.value.copy(
                redirectionLinkText = (model.alsalorStringsResource as CalvaVelStringsResourceProvider)
                    .context
                    .getString(
                        R.string.alsalor_tv_upsell_menu_button_paragraph,
                    ),
                modalScreenState = NoOverlayState,
                alsalorQrCodeUrl = url,
            )
        }
    }
}
