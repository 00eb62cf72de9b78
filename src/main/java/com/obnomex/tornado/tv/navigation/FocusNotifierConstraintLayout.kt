/*
 * A ConstraintLayout that never hands incoming focus to its children by itself, and reports each
 * child that takes focus to an optional listener.
 */
package com.obnomex.tornado.tv.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import childfocus.ChildFocusListener

class FocusNotifierConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onChildFocusListener: ChildFocusListener? = null

    /**
     * Returning false without calling super stops this layout from searching its descendants when
     * focus is requested on it.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: Rect?
    ) = false

    override fun requestChildFocus(child: View, focused: View?) {
        super.requestChildFocus(child, focused)

        onChildFocusListener?.onChildFocus(child)
    }
}
