package childfocus

import android.view.View

/**
 * Told which direct child of a layout holds the focus, each time the focus moves into it.
 */
fun interface ChildFocusListener {
    fun onChildFocus(child: View)
}
