/*
 * Turns icons into drawable-and-caption pairs through the injected suspend loader. It drops null
 * icons and any icon for which the loader returns no drawable.
 */
package app.layout7

import android.content.Context
import android.graphics.drawable.Drawable
import com.obnomex.component.layout.domain.core.model.Icon

internal class ServiceIconMapper(
    private val fixedServiceIconTypeIconsHelper: suspend (Context, Icon) -> Drawable?,
) {

    /**
     * A null list yields an empty list, and the remaining icons keep their order.
     */
    suspend fun loadServiceIcons(context: Context, icons: List<Icon?>?): List<Pair<Drawable, String>> =
        icons?.mapNotNull { it?.let { icon -> loadServiceIcon(context, icon) } }.orEmpty()

    suspend fun loadServiceIcon(context: Context, icon: Icon): Pair<Drawable, String>? =
        fixedServiceIconTypeIconsHelper(context, icon)?.let { it to icon.caption }
}
