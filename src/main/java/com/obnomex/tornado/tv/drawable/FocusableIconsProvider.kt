/*
 * Turns an Icon model into an Android Drawable. Plain icons are looked up by name. Service icons
 * are loaded in a colored and a ghost variant and combined into a StateListDrawable that shows the
 * colored one when focused.
 */
package com.obnomex.tornado.tv.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.data.core.model.IconType
import app.service.icon.IconsProvider
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.drawable.ServiceIconsProvider
import javax.inject.Inject

class FocusableIconsProvider @Inject constructor(
    private val iconsProvider: IconsProvider,
    private val serviceIconsProvider: ServiceIconsProvider,
) {
    /**
     * Create a focusable drawable from the icon.
     * If the icon is null, return null.
     */
    suspend fun createFocusableDrawable(
        context: Context,
        icon: Icon?,
    ): Drawable? {
        // A null icon returns before either provider is called.
        if (icon == null) return null
        val name = icon.name
        return when (icon.type) {
            IconType.ICON -> iconsProvider.getDrawableByName(context, name)
            IconType.SERVICE_ICON -> {
                // The two loads run one after another in this coroutine with the same name; only
                // the ServiceIconType differs.
                val coloredIcon = serviceIconsProvider.loadIcon(
                    context = context,
                    name = name,
                    type = ServiceIconType.COLORED,
                )

                val ghostIcon = serviceIconsProvider.loadIcon(
                    context = context,
                    name = icon.name,
                    type = ServiceIconType.GHOST,
                )

                StateListDrawable().apply {
                    addState(
                        intArrayOf(android.R.attr.state_focused),
                        coloredIcon,
                    )
                    // The empty state set matches every state, and StateListDrawable picks the
                    // first matching entry. This fallback must therefore stay after the focused
                    // entry, or the colored icon would never show.
                    addState(
                        intArrayOf(),
                        ghostIcon,
                    )
                }
            }
        }
    }
}
