/*
 * A key listener whose target depends on the mode: a search fragment view holder for moving the
 * focus, or a function run on confirm keys.
 */
package app.search3

import android.view.KeyEvent
import android.view.View
import com.obnomex.feature.search.presentation.tv.SearchFragment

/**
 * Mode 0 moves the focus to the visible content on D-pad down; any other mode
 * runs the given action when center or enter is released.
 */
class SearchKeyHandler(
    private val target: Any,
    private val mode: Int,
) : View.OnKeyListener {
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        when (mode) {
            0 -> {
                val viewHolder = target as SearchFragment.ViewHolder
                // Only the press of D-pad down is handled; key releases and all other keys return
                // false.
                if (event.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                    return false
                }

                val focusedView: View? = viewHolder.contentSwitcher.currentView
                // v is asserted non-null. The focus moves only when v holds focus and the switcher
                // has a current view.
                if (!v!!.hasFocus() || focusedView == null) {
                    return false
                }

                focusedView.requestFocus()
                // Returning true consumes the event, so the default focus handling does not move
                // the focus as well.
                return true
            }
            else -> {
                val action = target as () -> Any?
                if (event.action == KeyEvent.ACTION_UP &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    action.invoke()
                }
                // This branch returns false even after running the action, so the key event still
                // reaches the view's default handling.
                return false
            }
        }
    }
}
