/*
 * Horizontal progress bar whose progress and secondary progress are drawn as solid colours that
 * can change at runtime. Init reads two colours from styled attributes, wraps each in a
 * ColorDrawable inside a ScaleDrawable, and installs them as a LayerDrawable tagged with the
 * platform progress ids so ProgressBar sets each layer's level. The setters recolour those same
 * ColorDrawables in place, and setProgressDrawable is emptied so outside calls cannot replace this
 * stack.
 */
package com.obnomex.tornado.atom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import app.resources3.StyleableIds

class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    // Theme attribute holding the default style
    defStyleAttr: Int = 2130969405
) : ProgressBar(context, attrs, defStyleAttr) {

    private val progressColorDrawable: ColorDrawable
    private val secondaryProgressColorDrawable: ColorDrawable
    private val defaultProgressColor: Int
    private val defaultSecondaryProgressColor: Int

    private var progressColor: Int
    private var secondaryProgressColor: Int

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableIds.SwitchAttrs, defStyleAttr, 0)

        // Index 0 falls back to transparent, and index 1 falls back to whatever index 0 resolved
        // to, so a single attribute colours both layers when the second is absent.
        defaultProgressColor = typedArray.getColor(
            0,
            Color.TRANSPARENT
        )
        defaultSecondaryProgressColor = typedArray.getColor(
            1,
            defaultProgressColor
        )

        this.progressColor = defaultProgressColor
        this.secondaryProgressColor = defaultSecondaryProgressColor

        typedArray.recycle()

        progressColorDrawable = ColorDrawable(progressColor)
        secondaryProgressColorDrawable = ColorDrawable(secondaryProgressColor)

        // A horizontal scale of 1 makes the width follow the level from the start edge, while -1
        // leaves the height unscaled.
        val progressDrawable =
            ScaleDrawable(progressColorDrawable, Gravity.START, 1f, -1f)
        val secondaryProgressDrawable =
            ScaleDrawable(secondaryProgressColorDrawable, Gravity.START, 1f, -1f)

        // The secondary layer comes first so primary progress draws on top of it.
        val layerDrawable = LayerDrawable(arrayOf(secondaryProgressDrawable, progressDrawable))
        layerDrawable.setId(0, android.R.id.secondaryProgress)
        layerDrawable.setId(1, android.R.id.progress)

        super.setProgressDrawable(layerDrawable)
    }

    fun setProgressColor(color: Int?) {
        // Null restores the styled default, and an unchanged colour skips the drawable update.
        val progressColor = color ?: defaultProgressColor
        if (progressColor != this.progressColor) {
            this.progressColor = progressColor
            progressColorDrawable.color = progressColor
        }
    }

    fun setSecondaryProgressColor(color: Int?) {
        val secondaryProgressColor = color ?: defaultSecondaryProgressColor
        if (secondaryProgressColor != this.secondaryProgressColor) {
            this.secondaryProgressColor = secondaryProgressColor
            secondaryProgressColorDrawable.color = secondaryProgressColor
        }
    }

    override fun setProgressDrawable(d: Drawable?) {
        // Set it from init only
    }
}
