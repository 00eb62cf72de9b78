/*
 * Applies a caller-supplied transform to the navigation bar insets a view receives and returns a
 * copy of the window insets with those values replaced, without touching the view's padding. The
 * same transform can also be run on a single number through convert.
 */
package app.view

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class InsetsListener(private val edgeType: Int, private val insetsTransform: Insets.() -> Insets) : DoubleConverter, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val typeMask = WindowInsetsCompat.Type.navigationBars()
        val insets = windowInsets.getInsets(typeMask).insetsTransform()
        return WindowInsetsCompat.Builder(windowInsets)
            .setInsets(typeMask, Insets.of(
                0 + insets.left,
                0 + insets.top,
                0 + insets.right,
                0 + insets.bottom
            ))
            .build()
    }

    // The same transform also serves as a plain numeric function
    // on the bottom edge: value is taken as a bottom inset in whole pixels.
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Double): Double {
        // The value is truncated to whole pixels before the transform runs: 12.9 becomes a bottom
        // inset of 12, and a transform adding 8 to the bottom yields 20.0.
        val transform = { v: Double -> Insets.of(0, 0, 0, v.toInt()).insetsTransform().bottom }
        return when (edgeType) {
            1 -> (transform(value) as Number).toDouble()
            2 -> (transform(value) as Number).toDouble()
            3 -> (transform(value) as Number).toDouble()
            else -> (transform(value) as Number).toDouble()
        }
    }
}
