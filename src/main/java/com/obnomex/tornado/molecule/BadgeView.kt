/*
 * Badge view that inflates a layout holding an ImageView and styles it from CardAttrs attributes:
 * a rounded background with separate top and bottom radii, a fixed square size, and an optional
 * tint applied to every icon set later.
 */
package com.obnomex.tornado.molecule

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat

class BadgeView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tornado_Card
) : FrameLayout(ctx, attributeSet, defStyleAttr) {
    private val iconView: ImageView
    private val iconTint: Int?

    var icon: Drawable? = null
        set(value) {
            // mutate gives the drawable its own state so the tint does not spread to other
            // drawables loaded from the same resource; a null value clears the image.
            val iconDrawable = value?.mutate()?.also {
                iconTint?.let { tint -> DrawableCompat.setTint(it, tint) }
            }
            iconView.setImageDrawable(iconDrawable)
            field = iconDrawable
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_card_badge_view, this, true)
        iconView = findViewById(R.id.badgeView)

        val a = context.obtainStyledAttributes(attributeSet, R.styleable.CardAttrs, defStyleAttr, 0)

        val topRadius = a.getDimensionPixelSize(R.styleable.CardAttrs_ui_topRadius, 0).toFloat()
        val bottomRadius =
            a.getDimensionPixelSize(R.styleable.CardAttrs_ui_bottomRadius, 0).toFloat()

        val topMargin = a.getDimensionPixelSize(R.styleable.CardAttrs_ui_topMargin, 0)
        val size = a.getDimensionPixelSize(R.styleable.CardAttrs_ui_size, 0)

        val backgroundColor = a.getColor(R.styleable.CardAttrs_ui_backgroundColor, 0)

        // Must be assigned before icon, because the icon setter reads iconTint. An unset attribute
        // yields null.
        iconTint = if (a.hasValue(R.styleable.CardAttrs_ui_iconTint)) {
            a.getColor(R.styleable.CardAttrs_ui_iconTint, 0)
        } else {
            null
        }
        icon = a.getDrawable(R.styleable.CardAttrs_ui_icon)

        // RoundRectShape takes x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so a topRadius of 8 px rounds only the two upper corners by 8 px.
        val radii = floatArrayOf(
            topRadius, topRadius, topRadius, topRadius,
            bottomRadius, bottomRadius, bottomRadius, bottomRadius
        )
        val backgroundShape = ShapeDrawable(RoundRectShape(radii, null, null))
        // Once the shape becomes the ImageView background, this padding is applied to the view,
        // pushing its content down by topMargin pixels.
        backgroundShape.setPadding(0, topMargin, 0, 0)
        backgroundShape.paint.color = backgroundColor
        iconView.background = backgroundShape

        setupIconParams(size)

        a.recycle()
    }

    private fun setupIconParams(iconSize: Int) {
        iconView.layoutParams.apply {
            height = iconSize
            // A missing ui_size leaves 0, which fixes the icon at zero width and height.
            width = iconSize
        }
        requestLayout()
    }
}
