package com.obnomex.tornado.tv.template.poster

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image5.loadInto
import app.tornado2.Template
import app.view.resolvePlaceholderColor
import app.view.setTextOrHide
import app.view.wrapAsHandler
import app.zoom.ZoomAnimator
import com.obnomex.tornado.atom.HorizontalProgressBar
import util.updateProgress

/**
 * The poster template (layout poster_2): an image with its title, extra title and details, and a
 * progress bar (the replay end screen's countdown runs on it). The image and the focus view zoom
 * together as the poster's focus state.
 */
class Poster(val root: View) : Template {
    /** The poster's two looks, as PosterFactory names them; the factory picks one. */
    enum class PosterType { COMPACT, FULL }

    val imageView: ImageView = root.findViewById(R.id.image)
    private val titleView: TextView = root.findViewById(R.id.title)
    private val extraTitleView: TextView = root.findViewById(R.id.extra_title)
    private val detailsView: TextView = root.findViewById(R.id.details)
    private val progressBar: HorizontalProgressBar = root.findViewById(R.id.progress_bar)
    val focusView: View = root.findViewById(R.id.focus_view)
    val focusState = ZoomAnimator(arrayOf(imageView, focusView))

    override val view: View
        get() = root

    init {
        root.setOnFocusChangeListener { _, hasFocus -> focusState.animateTo(hasFocus) }
    }

    fun setOnClickListener(action: () -> Unit) {
        root.setOnClickListener(action.wrapAsHandler())
    }

    override fun setImage(uri: Uri?, caption: String?) {
        // The theme's placeholder colour shows while the image loads.
        imageView.loadInto(uri, caption, ColorDrawable(root.context.theme.resolvePlaceholderColor()))
    }

    override fun setTitleText(text: String?) {
        titleView.setTextOrHide(text)
    }

    override fun setExtraTitleText(text: String?) {
        extraTitleView.setTextOrHide(text)
    }

    override fun setDetailsText(text: String?) {
        detailsView.setTextOrHide(text)
    }

    override fun setProgress(progress: Int, max: Int, startText: String?, endText: String?) {
        progressBar.updateProgress(progress, max)
    }
}
