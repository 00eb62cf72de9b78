package app.view

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

internal fun ViewAnimator.setDisplayedChildIfChanged(index: Int) {
    // Assigning displayedChild restarts the in-animation even for the same index, so unchanged
    // values are skipped.
    if (this.displayedChild != index) {
        this.displayedChild = index
    }
}

internal fun View.setWindowInsetsListener(insetsTransform: Insets.() -> Insets) {
    // From R upward the listener is set directly. Below that a lambda delegates to it; both apply
    // the same transform.
    ViewCompat.setOnApplyWindowInsetsListener(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) InsetsListener(0, insetsTransform) else {
        OnApplyWindowInsetsListener { _, insets -> InsetsListener(0, insetsTransform).onApplyWindowInsets(this, insets) }
    })
}

/**
 * Hands every inset callback the padding the view had when the listener was set, so a listener
 * can recompute its padding from it instead of adding up insets.
 */
internal fun View.setWindowInsetsListener(listener: (View, WindowInsets, Rect) -> WindowInsets) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { view, insets -> listener(view, insets, initialPadding) }
}

internal fun TextView.setTextOrHide(it: CharSequence?) {
    text = if (it?.isNotEmpty() == true) {
        it
    } else {
        null
    }
    // Null or empty text hides the view with GONE, so it takes no layout space.
    visibility = if (it?.isNotEmpty() != true) View.GONE else View.VISIBLE
}
