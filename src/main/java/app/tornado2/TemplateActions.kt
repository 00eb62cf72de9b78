/*
 * Sets or clears the long-click handler of a template's view, together with its long-clickable
 * flag.
 */
package app.tornado2

import android.view.View

fun Template.setLongClickAction(longClickAction: (() -> Any?)?) {
    val view: View = this.view
    view.isLongClickable = longClickAction != null
    // The listener returns true, so the long press counts as handled; a null action removes the
    // listener.
    view.setOnLongClickListener(longClickAction?.let { action -> View.OnLongClickListener { action(); true } })
}
