/*
 * Pairs a decoded drawable with whether decoding subsampled or rescaled it.
 */
package app.image

import android.graphics.drawable.Drawable

data class DecodeResult(val drawable: Drawable, val sampled: Boolean)
