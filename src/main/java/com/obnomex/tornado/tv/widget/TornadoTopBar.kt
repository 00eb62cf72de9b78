/*
 * Shows either an icon or a text title, never both. A non-null drawable is bound into the icon and
 * the title is cleared. A null drawable clears and removes the icon and shows the text through
 * setTextOrHide. The layout is inflated into this FrameLayout, and the default style comes from
 * tornadoGridTopBarStyle.
 */
package com.obnomex.tornado.tv.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obnomex.tornado.tv.R
import app.view.setTextOrHide
import app.view.draw.ImageBinder

class TornadoTopBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = R.attr.tornadoGridTopBarStyle
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView

    init {
        // attachToRoot true adds the layout's views under this FrameLayout itself.
        LayoutInflater.from(context).inflate(R.layout.tornado_grid_top_bar, this, true)

        // The layout must contain the icon and title ids, or findViewById fails these non-null
        // fields.
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
    }

    private fun setTitle(text: String?) {
        title.setTextOrHide(text)
    }

    fun setIconAndTitle(imageSrc: Drawable?, textValue: String?) {
        if (imageSrc != null) {
            // The text goes to the binder along with the drawable.
            ImageBinder.bindDrawable(icon, imageSrc, textValue)
            icon.visibility = View.VISIBLE

            // The icon replaces the title, so the title is given null.
            setTitle(null)
        } else {
            // The old drawable is unbound before the view is removed from layout with GONE.
            ImageBinder.bindDrawable(icon, null, null)
            icon.visibility = View.GONE

            setTitle(textValue)
        }
    }
}
