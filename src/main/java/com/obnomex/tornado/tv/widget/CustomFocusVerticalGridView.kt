/*
 * Redirects focus out of the grid when DPad UP is pressed while focus sits in the row at adapter
 * position 0. In that case it hands focus to focusReceivingView and consumes the key; any other
 * key goes to the normal grid handling. Before it requests focus, it unblocks every ViewGroup
 * ancestor that blocks its descendants. The smoothScrollBy overloads jump by the offset instead of
 * animating.
 */
package com.obnomex.tornado.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Interpolator
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class CustomFocusVerticalGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    /**
     * Target for the UP redirect; while null, the grid handles UP as usual.
     */
    var focusReceivingView: View? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Listen DPad UP when we are on the first line
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            val selectedView = findFocus()
            // A direct child of a VerticalGridView is taken as the row itself; otherwise the code
            // walks up from its parent to the ancestor that is such a child.
            val rowView = if (selectedView?.parent is VerticalGridView) selectedView else selectedView?.parent?.findFocusableAncestorView()
            // No row found gives -1, which never matches position 0, so the redirect is skipped.
            val position = if (rowView != null) getChildAdapterPosition(rowView) else -1
            if (focusReceivingView != null && position == 0) {
                var targetView: ViewParent? = focusReceivingView?.parent
                // A FOCUS_BLOCK_DESCENDANTS parent would refuse requestFocus for the target, so
                // each blocking ancestor up to the root is switched, and it stays switched
                // afterwards.
                while (targetView is ViewGroup) {
                    if (targetView.descendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
                        targetView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    }
                    targetView = targetView.parent
                }
                focusReceivingView?.requestFocus()

                // Consuming the event keeps the grid from also moving its own selection.
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }

    // Walks up to the ancestor whose parent is a VerticalGridView
    private fun ViewParent.findFocusableAncestorView(): View? {
        // A receiver that is not a View yields null straight away.
        var ancestorView: View? = if (this is View) this else null
        while (ancestorView != null) {
            // The loop stops on the ancestor whose parent is a grid; if it reaches a view with no
            // View parent first, the result is null.
            ancestorView = if (ancestorView.parent is VerticalGridView) {
                break
            } else {
                if (ancestorView.parent is View) ancestorView.parent as View else null
            }
        }
        return ancestorView
    }

    // Moves by the requested offset right away
    override fun smoothScrollBy(x: Int, y: Int) {
        scrollBy(x, y)
    }

    /**
     * The interpolator is ignored.
     */
    override fun smoothScrollBy(x: Int, y: Int, interpolator: Interpolator?) {
        scrollBy(x, y)
    }

    /**
     * The interpolator and duration are ignored.
     */
    override fun smoothScrollBy(x: Int, y: Int, interpolator: Interpolator?, duration: Int) {
        scrollBy(x, y)
    }
}
