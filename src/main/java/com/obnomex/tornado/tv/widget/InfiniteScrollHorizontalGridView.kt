/*
 * Wraps horizontal navigation: DPad RIGHT on the last item selects the first item instead of
 * passing the key on. All other keys, and key-up events, go to the normal grid handling.
 */
package com.obnomex.tornado.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.HorizontalGridView

class InfiniteScrollHorizontalGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalGridView(context, attrs, defStyleAttr) {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            val selectedItemPosition = selectedPosition
            val selectedItemCount = adapter?.itemCount ?: 0

            // For example, with 5 items and selection 4, 4 >= 4 wraps to 0; an empty adapter never
            // wraps.
            if (selectedItemCount > 0 && selectedItemPosition >= selectedItemCount - 1) {
                // When the selected item is the last one, set the selected position to the first one
                selectedPosition = 0
                return true
            }
        }

        return super.dispatchKeyEvent(event)
    }
}
