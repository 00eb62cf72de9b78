package common

import android.view.View

/**
 * Hides a side container once its side is hidden. kind is the number the callers pass (25); it
 * selects no other behaviour.
 */
class SideViewHideAction(val view: View, val kind: Int) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
