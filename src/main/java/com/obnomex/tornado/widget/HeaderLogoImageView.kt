/*
 * Image view that shows one of eight header logo variants, picked by an integer logo type that
 * comes from XML attributes or is set at runtime. applyAttributes reads the type and two colors,
 * then updateLogo maps the integer to a HeaderLogoType and loads the matching icon from
 * DrawableIcon. Loading happens only while DrawableIcon.sharedRegistry is non-null; otherwise the
 * current image is left unchanged.
 */
package com.obnomex.tornado.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obnomex.tornado.drawable.HeaderLogoType
import app.icon2.DrawableIcon
import app.resources3.StyleableIds

open class HeaderLogoImageView : AppCompatImageView {

    /**
     * Start and end colors are read from attributes with white as the default and kept for
     * callers; nothing in this class draws with them.
     */
    var startColor = 0

    var endColor: Int = 0

    private var logoType: Int = 0

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun updateLogo() {
        // Codes 0 to 7 map in order to small, medium, large and xlarge, each followed by its light
        // variant. Any other value, such as -1 or 8, falls back to TYPE_SMALL.
        val logo: HeaderLogoType = when (this.logoType) {
            0 -> HeaderLogoType.TYPE_SMALL
            1 -> HeaderLogoType.TYPE_SMALL_LIGHT
            2 -> HeaderLogoType.TYPE_MEDIUM
            3 -> HeaderLogoType.TYPE_MEDIUM_LIGHT
            4 -> HeaderLogoType.TYPE_LARGE
            5 -> HeaderLogoType.TYPE_LARGE_LIGHT
            6 -> HeaderLogoType.TYPE_XLARGE
            7 -> HeaderLogoType.TYPE_XLARGE_LIGHT
            else -> HeaderLogoType.TYPE_SMALL
        }

        // With no shared registry the let yields null, so nothing is loaded and the previous image
        // stays.
        val icon = DrawableIcon.sharedRegistry?.let {
            when (logo) {
                HeaderLogoType.TYPE_SMALL -> DrawableIcon.loadIcon(context, 2131231924)
                HeaderLogoType.TYPE_SMALL_LIGHT -> DrawableIcon.loadIcon(context, 2131231925)
                HeaderLogoType.TYPE_MEDIUM -> DrawableIcon.loadIcon(context, 2131231922)
                HeaderLogoType.TYPE_MEDIUM_LIGHT -> DrawableIcon.loadIcon(context, 2131231923)
                HeaderLogoType.TYPE_LARGE -> DrawableIcon.loadIcon(context, 2131231920)
                HeaderLogoType.TYPE_LARGE_LIGHT -> DrawableIcon.loadIcon(context, 2131231921)
                HeaderLogoType.TYPE_XLARGE -> DrawableIcon.loadIcon(context, 2131231926)
                HeaderLogoType.TYPE_XLARGE_LIGHT -> DrawableIcon.loadIcon(context, 2131231927)
            }
        }
        icon?.let {
            setImageDrawable(it.drawable)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Reset before reading, so a view built without attrs gets type 0, the small logo.
        logoType = 0
        var startColor = Color.WHITE
        var endColor = Color.WHITE

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.SliderAttrs, 0, 0)
            try {
                startColor = typedArray.getColor(2, Color.WHITE)
                endColor = typedArray.getColor(0, Color.WHITE)
                logoType = typedArray.getInt(1, logoType)
            } finally {
                typedArray.recycle()
            }
        }

        this.updateLogo()
        this.startColor = startColor
        this.endColor = endColor
    }

    /**
     * Accepts the same 0 to 7 codes as the XML attribute and reloads the image at once.
     */
    fun setDynamicallyImageDrawable(logo: Int) {
        this.logoType = logo
        this.updateLogo()
    }
}
