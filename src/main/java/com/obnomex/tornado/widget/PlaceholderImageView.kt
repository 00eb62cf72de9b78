/*
 * Image view that falls back to a placeholder drawable whenever it is given no image. getDrawable
 * reports null for the placeholder, so callers see only real images. Each setter shows the
 * placeholder on null or zero input and then notifies the observer.
 */
package com.obnomex.tornado.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import app.view.draw.DrawableObserver
import app.resources3.StyleableIds

open class PlaceholderImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ForegroundImageView(context, attrs, defStyleAttr) {

    var placeholderDrawable: Drawable? = null
        set(value) {
            // Because getDrawable hides the placeholder, an old placeholder still on screen is
            // swapped for the new one, while a real image is kept.
            if (getDrawable() == null) { super.setImageDrawable(value) }
            field = value
        }

    var observer: DrawableObserver? = null

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableIds.TabAttrs, defStyleAttr, 0)

        placeholderDrawable = a.getDrawable(0)

        a.recycle()
    }

    /**
     * The comparison is by identity, so only the exact placeholder instance reads as null.
     */
    override fun getDrawable(): Drawable? = with(super.getDrawable()) { if( this === placeholderDrawable ) null else this }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable ?: placeholderDrawable)
        observer?.let {
            it.onDrawableChanged()
        }
    }

    override fun setImageResource(resId: Int) {
        // Zero is treated as no resource, so the placeholder is shown.
        if (resId == 0) {
            super.setImageDrawable(placeholderDrawable)
        } else {
            super.setImageResource(resId)
        }
        observer?.let {
            getDrawable()
            it.onDrawableChanged()
        }
    }

    override fun setImageURI(uri: Uri?) {
        if (uri == null) {
            super.setImageDrawable(placeholderDrawable)
        } else {
            super.setImageURI(uri)
        }
        observer?.let {
            getDrawable()
            it.onDrawableChanged()
        }
    }
}
