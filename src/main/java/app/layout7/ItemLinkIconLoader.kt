package app.layout7

import android.graphics.drawable.Drawable
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.icon1
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.Template
import app.tornado2.toIconRef

/**
 * Resolves [icon1] to a drawable via [IconsHelper] and sets it, with the icon caption, as the link icon
 * of [targetView].
 */
internal class ItemLinkIconLoader(
    private val item: Item,
    private val binder: TemplateBinderImpl,
    private val iconType: ServiceIconType,
    private val targetView: Template,
) {
    suspend fun load() {
        // With no default icon, resolveIcon gets a null reference, and its result is still set as
        // the link icon rather than skipped.
        val drawable = binder.iconsHelper.resolveIcon(
            context = targetView.view.context,
            iconRef = item.icon1?.toIconRef(),
            serviceIconType = iconType,
        )
        // The default icon is looked up a second time for the caption, which is null when the item
        // has no default icon.
        targetView.setLinkIcon(drawable as Drawable?, item.icon1?.caption)
    }
}
