/*
 * Looks up themed icon drawables by service name. The name maps through reflection to an attribute
 * id, and the attribute resolves against the context theme to a drawable. Icons whose attribute is
 * listed in a theme array of keep-color attributes are wrapped so that tinting leaves them
 * unchanged. Both lookups are memoized in maps owned by the instance.
 */
package com.obnomex.component.layout.presentation.binder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import app.service.icon.IconsProvider
import app.service.icon.TintlessDrawable
import javax.inject.Inject
import app.common.ThemeUtils

internal class IconsProviderImpl @Inject constructor() : IconsProvider {

    private val resourceIdCache = HashMap<String, Int>(212)
    private val attributeSetCache = LinkedHashMap<Int, Set<Int>>()

    override fun getDrawableByName(context: Context, name: String): Drawable? {
        val serviceName = name.lowercase()
        val resourceId = resourceIdCache.getOrPut(serviceName) {
            try {
                // For example, "Mail" becomes the field ic_mail. A missing field returns null from
                // getDrawableByName without caching, so the lookup is tried again on the next
                // call.
                val field = R.attr::class.java.getField("ic_$serviceName")
                field.getInt(null)
            } catch (e: Exception) {
                return null
            }
        }
        return resolveDrawable(context, resourceId)
    }

    override fun resolveDrawable(context: Context, attrId: Int): Drawable? {
        val value = TypedValue()
        context.theme.resolveAttribute(attrId, value, true)
        val iconId = value.resourceId
        val attr = ThemeUtils.resolveAttribute(context.theme, R.attr.lp_must_keep_color)!!
        // Attributes listed in this array keep their original colors and must not be tinted
        val keepColorAttrs = attributeSetCache.getOrPut(attr.resourceId) {
            val array = context.theme.resources.obtainTypedArray(attr.resourceId)
            val set = mutableSetOf<Int>()
            val target = TypedValue()
            for (index in 0 until array.length()) {
                array.getValue(index, target)
                set.add(target.data)
            }
            array.recycle()
            set
        }
        val keepColor = attrId in keepColorAttrs
        // An attribute that resolves to no resource gives null.
        return takeIf { iconId != 0 }?.let {
            val drawable = ThemeUtils.getDrawable(context, iconId)
            if (drawable != null) {
                if (keepColor) TintlessDrawable(drawable) else drawable
            } else null
        }
    }
}
