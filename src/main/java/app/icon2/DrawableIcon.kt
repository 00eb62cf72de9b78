package app.icon2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * The constructor is private, so every instance comes from loadIcon and holds a drawable.
 */
class DrawableIcon private constructor(val drawable :Drawable) {
    companion object IconFactory {
        /** Set once the app scope is installed; header logos load their icons only while it is set. */
        @JvmField
        var sharedRegistry: PlaceholderHolder? = null

        fun loadIcon(context :Context, @DrawableRes drawableRes :Int) : DrawableIcon? {
            val drawable = ContextCompat.getDrawable(context, drawableRes)
            // Returns null when getDrawable yields no drawable, so callers must handle a missing
            // icon.
            return if (drawable != null) DrawableIcon(drawable) else null
        }
    }
}
