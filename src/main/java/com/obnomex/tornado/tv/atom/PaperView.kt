/*
 * FrameLayout that, once inflated, moves its XML children into an inner CardView styled by
 * tornadoStyleTvPaperBackground, so the content sits on a card with a shadow. Before the
 * FrameLayout is built, the context is wrapped in the theme overlay named by
 * tornadoTvPaperOverlayStyleTheme. The card's size, gravity and margins are read from that same
 * style through the attrsImage styleable.
 */
package com.obnomex.tornado.tv.atom

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.children
import custom.R
import app.common.ThemeUtils

/**
 * A view with a paper background associated with a shadow.
 */
open class PaperView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(themeWrapper(ctx), attrs, defStyleAttr) {

    /**
     * Clipping is turned off so children can draw beyond the card's padding and bounds.
     */
    private val cardView = CardView(context, null, R.attr.tornadoStyleTvPaperBackground).apply {
        clipToPadding = false
        clipChildren = false
    }

    /**
     * The reparenting has to run after inflation, because only then are the XML children attached.
     */
    public final override fun onFinishInflate() {
        super.onFinishInflate()

        // Passing null attributes means the values come only from the default style attribute, not
        // from the layout XML.
        val array = context.obtainStyledAttributes(
            null,
            custom.R.styleable.attrsImage,
            R.attr.tornadoStyleTvPaperBackground,
            0
        )
        // getLayoutDimension with a name throws if the style leaves width or height undefined,
        // whereas gravity falls back to NO_GRAVITY and each margin to 0.
        val lp = array.run {
            FrameLayout.LayoutParams(
                getLayoutDimension(
                    custom.R.styleable.attrsImage_layoutWidth,
                    "layout_width_paper"
                ),
                getLayoutDimension(
                    custom.R.styleable.attrsImage_layoutHeight,
                    "layout_height_paper"
                ),
                getInt(custom.R.styleable.attrsImage_layoutGravity, Gravity.NO_GRAVITY)
            ).also {
                it.topMargin = getDimensionPixelSize(custom.R.styleable.attrsImage_layoutMarginTop, 0)
                it.bottomMargin = getDimensionPixelSize(custom.R.styleable.attrsImage_layoutMarginBottom, 0)
                it.marginStart = getDimensionPixelSize(custom.R.styleable.attrsImage_layoutMarginStart, 0)
                it.marginEnd = getDimensionPixelSize(custom.R.styleable.attrsImage_layoutMarginEnd, 0)
            }
        }
        // The children are copied to a list before removeAllViews, because the children sequence
        // reads the live view group. Here LayoutParams.MATCH_PARENT (-1) is the index argument,
        // which appends the card, and each old child is then added to the card in its original
        // order.
        val children = children.toList()
        removeAllViews()
        addView(cardView, LayoutParams.MATCH_PARENT, lp)
        children.forEach { cardView.addView(it) }
        // The TypedArray is recycled only after the margins and all other values have been read.
        array.recycle()
    }

    companion object {
        /**
         * This is a companion function because it must run before the superclass constructor, and
         * the theme must define tornadoTvPaperOverlayStyleTheme because of the !!.
         */
        private fun themeWrapper(ctx: Context): Context {
            val themeId = ThemeUtils
                .resolveAttribute(ctx.theme, R.attr.tornadoTvPaperOverlayStyleTheme)!!
                .resourceId
            return ContextThemeWrapper(ctx, themeId)
        }
    }
}
