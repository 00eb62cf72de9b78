package app.core2

import android.view.View

/**
 * Click throttling wrapper: forwards a click to [listener] only on every *threshold*-th click.
 */
class ThrottledClickListener(
    private val threshold: Int = 5,
    private val listener: View.OnClickListener,
) : View.OnClickListener {

    private var count = 0

    override fun onClick(v: View?) {
        // With threshold 5, clicks 5, 10, 15 reach the listener; a threshold of 1 or less forwards
        // every click.
        count++
        if (count >= threshold) {
            count = 0
            listener.onClick(v)
        }
    }
}
