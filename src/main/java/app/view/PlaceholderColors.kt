package app.view

import android.content.res.Resources
import android.util.TypedValue
import app.common.ThemeUtils
import com.obnomex.tornado.R

/**
 * The colour an image shows while it loads: the theme's image placeholder colour attribute (the
 * one the compose placeholderImage reads too); 0, transparent, when the theme does not set it.
 */
fun Resources.Theme.resolvePlaceholderColor(): Int = ThemeUtils.resolveColor(this, R.attr.color_2, TypedValue())
