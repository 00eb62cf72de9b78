package app.premium.alsalor

import com.obnomex.component.layout.domain.core.model.Target

/**
 * Builds the link shown as a QR code on the TV upsell screen.
 */
interface AlsalorQrCodeUrlBuilder {
    /** The link for the upsell's [additionalParams], or null when there is none to show (the screen then shows no QR code). */
    fun build(additionalParams: Target.App.Upsell.Details.AdditionalParams): String? = null
}
