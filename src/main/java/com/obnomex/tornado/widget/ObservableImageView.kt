/*
 * Image view that, once a listener is assigned, hides itself whenever it has no drawable and shows
 * itself when one is set. It re-checks this after each of its four image setters.
 */
package com.obnomex.tornado.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.view.draw.ImageListener

class ObservableImageView : AppCompatImageView {
    /**
     * Only whether it is set matters here; this class calls none of its methods.
     */
    var listener: ImageListener? = null

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    constructor(ctx: Context, attributeSet: AttributeSet?) : super(ctx, attributeSet)

    constructor(ctx: Context) : super(ctx)

    /**
     * With a listener set, this view (the listener's main image) is shown only while it holds a
     * drawable, and is set to GONE otherwise.
     */
    private fun updateVisibility() {
        listener?.let {
            visibility = if (drawable != null) View.VISIBLE else View.GONE
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // The check runs after super, so drawable already holds the new image.
        super.setImageBitmap(bm)
        updateVisibility()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateVisibility()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateVisibility()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        updateVisibility()
    }
}
