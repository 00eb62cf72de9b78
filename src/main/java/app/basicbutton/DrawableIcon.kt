package app.basicbutton

import android.graphics.drawable.Drawable

/**
 * Icon given as a drawable; equality compares only that drawable. No action for this icon.
 */
data class DrawableIcon(val drawable: Drawable) : IconItem {
    override fun perform() {
    }
}
