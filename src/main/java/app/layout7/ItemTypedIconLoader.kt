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
 * Resolves the item's icon at index 3 to a drawable via [IconsHelper] and sets it, with the icon caption,
 * as the typed icon of [targetView].
 */
internal class ItemTypedIconLoader(
    private val item: Item,
    private val binder: TemplateBinderImpl,
    private val iconType: ServiceIconType,
    private val targetView: Template,
) {
    suspend fun load() {
        // With no icon at index 3, resolveIcon gets a null reference, and its result is still set
        // as the typed icon.
        val drawable = binder.iconsHelper.resolveIcon(
            context = targetView.view.context,
            iconRef = item.getIconAt(3)?.toIconRef(),
            serviceIconType = iconType,
        )
        // Index 3 is read again for the caption, which is null when there is no icon at that
        // index.
        targetView.setTypedIcon(drawable as Drawable?, item.getIconAt(3)?.caption)
    }
}
