package app.extensions

import android.view.View
import android.view.ViewGroup

object KotlinExtensions {

    /**
     * Moves a side container in from the right edge by [offset] pixels: its right margin (0 puts
     * it back).
     */
    @JvmStatic
    fun applyOffset(view: View, offset: Int) {
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.rightMargin = offset
        view.layoutParams = layoutParams
    }
}
