package app.icons

import android.content.Context
import android.graphics.drawable.Drawable
import app.tornado2.toIconRef
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType

/**
 * [IconsHelper] with one service icon type fixed: resolves an icon (design-system or service icon)
 * to its drawable, or null when it has none. The loaders hand it to ServiceIconMapper.
 */
class ServiceIconsHelper(
    private val iconsHelper: IconsHelper,
    private val serviceIconType: ServiceIconType,
) : suspend (Context, Icon) -> Drawable? {
    override suspend fun invoke(context: Context, icon: Icon): Drawable? =
        iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
}
