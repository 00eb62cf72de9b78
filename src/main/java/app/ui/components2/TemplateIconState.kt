/*
 * Holds up to four icons and a logo as optional drawables, each with an optional label, and every
 * field defaults to null.
 */
package app.ui.components2

import android.graphics.drawable.Drawable

data class TemplateIconState(
    val icon1: Drawable? = null,
    val icon1Label: String? = null,
    val icon2: Drawable? = null,
    val icon2Label: String? = null,
    val icon3: Drawable? = null,
    val icon3Label: String? = null,
    val icon4: Drawable? = null,
    val icon4Label: String? = null,
    val logo: Drawable? = null,
    val logoLabel: String? = null,
)
