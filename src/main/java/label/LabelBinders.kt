package label

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Fills the container with one outlined text per label (its text form), the outline drawn at
 * [strokeWidth] in the text colour. No labels hide the container.
 */
fun LinearLayout.bindLabels(labels: List<*>?, strokeWidth: Float) {
    removeAllViews()
    if (labels.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    for (label in labels) {
        if (label == null) continue
        val text = TextView(context)
        text.text = label.toString()
        text.background = GradientDrawable().apply {
            setStroke(strokeWidth.roundToInt(), text.currentTextColor)
        }
        addView(text)
    }
}
