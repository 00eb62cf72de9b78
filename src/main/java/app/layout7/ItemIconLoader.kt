package app.layout7

import android.graphics.drawable.Drawable
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.getIconAt
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.Template
import app.tornado2.toIconRef

/**
 * Resolves the item's icon at index 1 to a drawable via [IconsHelper] and sets it, with the icon caption,
 * on [targetView].
 */
internal class ItemIconLoader(
    private val item: Item,
    private val binder: TemplateBinderImpl,
    private val iconType: ServiceIconType,
    private val targetView: Template,
) {
    suspend fun load() {
        // With no icon at index 1, resolveIcon gets a null reference, and whatever it returns is
        // still passed on to the view.
        val drawable = binder.iconsHelper.resolveIcon(
            context = targetView.view.context,
            iconRef = item.getIconAt(1)?.toIconRef(),
            serviceIconType = iconType,
        )
        // The icon at index 1 is looked up again here. Its caption is null when that index holds
        // no icon.
        targetView.setItemIcon(drawable as Drawable?, item.getIconAt(1)?.caption)
    }
}
