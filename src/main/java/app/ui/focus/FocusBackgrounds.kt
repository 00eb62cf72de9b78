package app.ui.focus

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.common.resolveDefaultTextColor
import com.obnomex.tornado.tv.util.FocusBackground

/**
 * Shows the focus frame of the kind [background] on this view while it has focus, and removes it
 * on focus loss. The frame takes the theme's text colour, so it reads over the card's image; an
 * outline is stroke_width wide.
 */
fun View.setupBackground(context: Context, hasFocus: Boolean, background: FocusBackground) {
    this.background = if (hasFocus) {
        val resources = context.resources
        val color = context.theme.resolveDefaultTextColor()
        GradientDrawable().apply {
            if (background.filled) {
                setColor(color)
            } else {
                setColor(Color.TRANSPARENT)
                setStroke(resources.getDimensionPixelSize(R.dimen.stroke_width), color)
            }
            if (background.rounded) {
                cornerRadius = resources.getDimension(R.dimen.focus_background_corner_radius)
            }
        }
    } else {
        null
    }
}
