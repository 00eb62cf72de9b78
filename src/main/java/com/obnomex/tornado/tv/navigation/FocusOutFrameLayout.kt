/*
 * Keeps directional focus from leaving a FrameLayout on sides that are switched off. Four per-side
 * flags are read from XML, default to true, and are held in a FocusOutHelper. focusSearch runs the
 * normal search and keeps the result when it lies inside the helper's view. Otherwise it checks
 * the flag for the key direction, mapping left and right to start or end by layout direction. A
 * closed side returns the currently focused view instead, so focus does not move.
 */
package com.obnomex.tornado.tv.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import com.obnomex.tornado.tv.R
import focusout.FocusOutHelper

class FocusOutFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The four properties below only forward to this helper, which holds their values.
     */
    private val focusOutHelper = FocusOutHelper(this)

    var focusOutDown: Boolean
        get() = focusOutHelper.focusOutDown
        set(value) {
            focusOutHelper.focusOutDown = value
        }

    var focusOutEnd: Boolean
        get() = focusOutHelper.focusOutEnd
        set(value) {
            focusOutHelper.focusOutEnd = value
        }

    var focusOutStart: Boolean
        get() = focusOutHelper.focusOutStart
        set(value) {
            focusOutHelper.focusOutStart = value
        }

    var focusOutUp: Boolean
        get() = focusOutHelper.focusOutUp
        set(value) {
            focusOutHelper.focusOutUp = value
        }

    init {
        // Reads the flags from the FocusOutRelativeLayout styleable, so a missing attribute leaves
        // that side open.
        context.withStyledAttributes(
            attrs,
            R.styleable.FocusOutRelativeLayout,
            defStyleAttr,
            0,
        ) {
            // Attribute indices: 0 down, 1 end, 2 start, 3 up
            focusOutDown = getBoolean(
                0,
                true,
            )

            focusOutEnd = getBoolean(
                1,
                true,
            )

            focusOutStart = getBoolean(
                2,
                true,
            )

            focusOutUp = getBoolean(
                3,
                true,
            )
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        val view = focusOutHelper.view
        val nextFocus: View? = super.focusSearch(focused, direction)
        val isLtr = view.layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Check if nextFocus is an descendant of the view
        var parent = nextFocus
        // Walks up the parents from the candidate. Reaching the helper's view means focus stays
        // inside, so it is allowed whatever the flags say. A null candidate skips the loop.
        while (parent != null) {
            if (parent == view) {
                return nextFocus
            }

            parent = if (parent.parent is View) parent.parent as View else null
        }

        // Decide whether focus may leave this layout in the given direction
        val focusOut = when (direction) {
            // Example: in a right-to-left layout, FOCUS_LEFT moves toward the end, so focusOutEnd
            // decides.
            View.FOCUS_LEFT -> {
                if (isLtr) {
                    focusOutStart
                } else {
                    focusOutEnd
                }
            }

            View.FOCUS_RIGHT -> {
                if (isLtr) {
                    focusOutEnd
                } else {
                    focusOutStart
                }
            }

            View.FOCUS_UP -> {
                focusOutUp
            }

            View.FOCUS_DOWN -> {
                focusOutDown
            }

            else -> true
        }

        return if (focusOut) {
            nextFocus
        } else {
            focused
        }
    }
}
