/*
 * Loads and applies a grid item's icon inside a coroutine. run() asks the binder's
 * focusableIconsProvider for a drawable matching the entry's icon, binds it with the icon caption
 * as content description, then tints or clears the item image.
 */
package tv.grid

import android.graphics.PorterDuff
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.tornado.tv.template.griditem.GridItemBinderImpl
import app.view.draw.ImageBinder
import ui.theme.getThemeColor

class IconBindCoroutine(
    private val gridTemplateBinder: GridItemBinderImpl,
    private val gridTemplateViews: GridItemViews,
    private val item: NavigationEntry,
    private val views: GridItemViews
) {

    suspend fun run() {
        val context = gridTemplateViews.root.context
        val icon = gridTemplateBinder.focusableIconsProvider.invoke(context, item.icon)
        val caption = item.icon?.caption

        with(views) {
            ImageBinder.bindIcon(icon = views.icon, drawable = icon, contentDescription = caption)
            // The theme colour filter goes on only when the entry has a label or a resolved icon;
            // otherwise it is cleared, so a reused image keeps no tint from an earlier entry.
            if (item.label != null || icon != null) {
                image.setColorFilter(views.root.context.theme.getThemeColor(), PorterDuff.Mode.SRC_ATOP)
            } else {
                image.clearColorFilter()
            }
        }
    }
}
