package app.qrcode

import a1.g_2
import app.ui.text.TornadoTextStyle

/**
 * No field has a default, so every size and text style must be supplied.
 */
internal data class QrCodePaperStyle(
    val paperWidth: g_2,
    val paperHeight: g_2,
    val qrCodeSize: g_2,
    val qrCodeRadius: g_2,
    val qrCodeMargin: g_2,
    val titleTextStyle: TornadoTextStyle,
    val paperTitleTextStyle: TornadoTextStyle,
    val messageTextStyle: TornadoTextStyle,
)
