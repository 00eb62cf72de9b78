/*
 * Clickable text span that runs the given action when clicked and draws its text underlined.
 */
package app.resources2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
