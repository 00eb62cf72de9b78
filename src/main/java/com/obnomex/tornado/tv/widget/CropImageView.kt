/*
 * An image view with placeholder support whose drawing matrix is managed by a CropHelper. Gravity
 * is delegated to the helper, and size changes are passed on to it. Each image setter shown, and
 * invalidation of the current drawable, marks the matrix stale after the base class has done its
 * work.
 */
package com.obnomex.tornado.tv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import com.obnomex.tornado.widget.PlaceholderImageView
import imagecrop.CroppableImage
import imageview.CropHelper

class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaceholderImageView(context, attrs, defStyleAttr), CroppableImage {

    private val cropHelper = CropHelper(this, attrs, defStyleAttr)

    override var gravity: Int
        set(value) {
            cropHelper.gravity = value
        }
        get() = cropHelper.gravity


    override fun invalidateDrawable(dr: Drawable) {
        super.invalidateDrawable(dr)

        // The identity check means only the drawable currently shown triggers a matrix recompute,
        // not other drawables invalidating through this view.
        if (dr === drawable) {
            cropHelper.invalidateMatrix()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        cropHelper.onSizeChanged(w, h)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        cropHelper.invalidateMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        cropHelper.invalidateMatrix()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        cropHelper.invalidateMatrix()
    }
}
