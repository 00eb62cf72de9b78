package app.service.icon

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives the design system's icons, from the theme.
 */
interface IconsProvider {
    /** The icon named [name], or null when the theme has none of that name. */
    fun getDrawableByName(context: Context, name: String): Drawable?

    /** The icon that the theme attribute [attrId] points at, or null when it points at none. */
    fun resolveDrawable(context: Context, attrId: Int): Drawable?
}
