/*
 * Groups a QR code paper's sizes, corner radius, margin and three text styles into one
 * module-internal immutable value.
 */
package app.qrcode

import app.ui.text.TornadoTextStyle
import androidx.compose.ui.unit.Dp

internal data class QrCodePaperStyle(
    val paperWidth: Dp,
    val paperHeight: Dp,
    val qrCodeSize: Dp,
    val qrCodeRadius: Dp,
    val qrCodeMargin: Dp,
    val titleTextStyle: TornadoTextStyle,
    val paperTitleTextStyle: TornadoTextStyle,
    val messageTextStyle: TornadoTextStyle,
)
