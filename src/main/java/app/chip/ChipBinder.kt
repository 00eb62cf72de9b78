package app.chip

import android.util.Property
import android.view.View
import app.resources2.IntPropertyAdapter
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Binds chips (genres, tags) into a horizontal container: one text per chip, [spacing] apart.
 */
object ChipBinder {

    /**
     * An int property adapter as a plain Property (it is one already).
     */
    @JvmStatic
    fun toProperty(adapter: IntPropertyAdapter): Property<*, *> = adapter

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
