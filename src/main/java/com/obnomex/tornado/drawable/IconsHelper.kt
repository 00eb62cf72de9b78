package com.obnomex.tornado.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import drawable.icon.IconSource
import app.service.icon.IconsProvider
import com.obnomex.tornado.drawable.ServiceIconsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IconsHelper @Inject constructor(
    private val iconsProvider: IconsProvider,
    private val serviceIconsProvider: ServiceIconsProvider
) {

    /**
     * The `when` covers every subtype plus null with no else branch. A new IconRef subtype will
     * not compile until it gets a branch here. The result type depends on the provider that
     * handles the branch, so callers receive Any?.
     */
    suspend fun resolveIcon(
        context: Context,
        iconRef: IconRef?,
        serviceIconType: ServiceIconType
    ): Any? = when (iconRef) {
        is IconRef.DesignSystemIcon -> iconsProvider.getDrawableByName(
            context,
            iconRef.attributeName
        )
        is IconRef.DesignSystemIconAttr -> iconsProvider.resolveDrawable(context, iconRef.attributeId)
        is IconRef.ServiceIcon -> serviceIconsProvider.loadIcon(
            context,
            iconRef.serviceCode,
            serviceIconType
        )
        // A missing reference gives no icon rather than an error. serviceIconType is read only for
        // ServiceIcon.
        null -> null
    }

    /**
     * The drawable of an icon source, or null when there is none. A service logo is loaded in its
     * dialog variant, since the callers show it in an alert.
     */
    suspend fun getDrawable(context: Context, iconSource: IconSource?): Drawable? = when (iconSource) {
        is IconSource.FromRef -> resolveIcon(context, iconSource.ref, ServiceIconType.DIALOG) as Drawable?
        null -> null
    }
}
