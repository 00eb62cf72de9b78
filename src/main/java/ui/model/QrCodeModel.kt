/*
 * Carries a rendered QR code bitmap together with the text that describes it.
 */
package ui.model

import android.graphics.Bitmap

data class QrCodeModel(
    val qrCodeBitmap: Bitmap,
    val contentDescription: String,
)
