package com.obnomex.tornado.tv.template.flatrectangle

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.image5.loadInto
import app.tornado2.Template
import app.view.draw.DrawableObserver
import app.zoom.ZoomAnimator
import com.obnomex.tornado.widget.PlaceholderImageView

/**
 * The flat rectangle template (template_tv_flat_rectangle): the item's image, with the title shown
 * in its place while the image view holds no image (it shows its placeholder then). The image view
 * tells the template each time its image changes. Focus zooms the tile.
 */
class FlatRectangle(override val view: View) : Template {
    private val image: PlaceholderImageView = view.findViewById(R.id.image)
    private val titleView: TextView = view.findViewById(R.id.title)
    private val focusGroup = ZoomAnimator(view)

    init {
        image.observer = DrawableObserver { onImageChanged() }
        view.setOnFocusChangeListener { _, hasFocus -> focusGroup.animateTo(hasFocus) }
        onImageChanged()
    }

    /** The title stands in for a missing image: the image view reads null while on its placeholder. */
    fun onImageChanged() {
        titleView.isVisible = image.drawable == null
    }

    override fun setTitleText(text: String?) {
        titleView.text = text
    }

    override fun setExtraTitleText(text: String?) {}

    override fun setImageUri(uri: Uri?, caption: String?) {
        image.loadInto(uri, caption)
    }
}
