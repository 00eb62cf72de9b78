package app.chip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Binds chips (genres, tags) into a horizontal container: one text per chip, [spacing] apart.
 */
object ChipBinder {

    /**
     * Replaces the container's chips with one per item (its text form); none hides the container.
     */
    fun bindChips(container: LinearLayout, chips: List<*>?, spacing: Float) {
        container.removeAllViews()
        if (chips.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        for (chip in chips) {
            if (chip == null) continue
            val text = TextView(container.context)
            text.text = chip.toString()
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            if (container.childCount > 0) params.marginStart = spacing.roundToInt()
            container.addView(text, params)
        }
    }
}
