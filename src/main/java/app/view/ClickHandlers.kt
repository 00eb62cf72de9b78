package app.view

import android.view.View

/**
 * The click listener that runs this action. A null action yields a null listener, not an empty
 * one, so setOnClickListener(null.wrapAsHandler()) clears the view's listener.
 */
fun (() -> Any?)?.wrapAsHandler(): View.OnClickListener? {
    val action = this ?: return null
    return View.OnClickListener { action() }
}
