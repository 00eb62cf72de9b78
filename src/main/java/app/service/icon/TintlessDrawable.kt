/*
 * Wraps a drawable and ignores color filter, tint list, tint mode and blend mode calls made on the
 * wrapper, so the inner drawable keeps its own colors.
 */
package app.service.icon

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

class TintlessDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun setTintList(tint: ColorStateList?) = Unit

    override fun setTintMode(tintMode: PorterDuff.Mode?) = Unit

    override fun setTintBlendMode(blendMode: BlendMode?) = Unit
}
