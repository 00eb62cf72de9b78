/*
 * Compound ConstraintLayout that inflates a cover layout holding a title, an avatar and a button.
 * At construction it applies a styled title text appearance and initial title. Its setters update
 * the title and button text only when the value changes.
 */
package com.obnomex.tornado.tv.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.obnomex.tornado.compose.molecule.button.TornadoButton
import com.obnomex.tornado.molecule.AvatarView
import com.obnomex.tornado.tv.R
import app.view.setTextOrHide

class CoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.tornado_cover_style
) : ConstraintLayout(context, attrs) {

    private var currentTitle: String? = null
    private var currentButtonText: String? = null

    /**
     * These getters call findViewById on every access rather than caching the child view.
     */
    val buttonView: TornadoButton
        get() = findViewById(R.id.tv_cover_button)

    val avatarView: AvatarView
        get() = findViewById(R.id.tv_cover_avatar_view)

    private val titleView: TextView
        get() = findViewById(R.id.tv_cover_title_view)

    val buttonText: String
        get() = buttonView.text.toString()

    val title: String
        get() = titleView.text.toString()

    init {
        LayoutInflater.from(context).inflate(R.layout.tv_cover, this, true)
        // Attributes fall back to the theme's tornado_cover_style when the XML sets none. The
        // TypedArray must be recycled once read.
        with(context.obtainStyledAttributes(attrs, R.styleable.attrsCompound, defStyleAttr, 0)) {
            val titleTextAppearance = getResourceId(R.styleable.attrsCompound_textAppearance, 0)
            TextViewCompat.setTextAppearance(titleView, titleTextAppearance)
            setTitle(getString(R.styleable.attrsCompound_title))
            recycle()
        }
        // Lets child views draw beyond this layout's bounds.
        clipChildren = false
    }

    fun setForegroundDrawable(drawable: Drawable?) {
        avatarView.setForegroundIconDrawable(drawable)
    }

    fun setTitle(title: String?) {
        // The check compares with the last value passed here, not the view's current text. Since
        // currentTitle starts null, a null title from attributes in init skips the update and
        // leaves the inflated text untouched.
        if (currentTitle != title) {
            currentTitle = title
            titleView.setTextOrHide(title)
        }
    }

    fun setButtonText(buttonText: String?) {
        // As with setTitle, text set directly on buttonView is not tracked, so a later call with
        // the cached value is ignored.
        if (currentButtonText != buttonText) {
            currentButtonText = buttonText
            buttonView.text = buttonText
        }
    }
}
