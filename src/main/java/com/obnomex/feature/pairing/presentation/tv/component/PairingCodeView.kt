/*
 * Draws a code as a horizontal row with one inflated TextView per character. Setting the code
 * rebuilds the whole row. The first child loses its start margin and the last child loses its end
 * margin, so spacing appears only between characters.
 */
package com.obnomex.feature.pairing.presentation.tv.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Linear layout that contains the characters of the pairing code, one char = one View
 */
class PairingCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Empty by default, so the row has no children until a code is set.
     */
    var code: String = ""
        set(value) {
            // Setting the same string again skips the rebuild.
            if (field != value) {
                field = value

                // Old characters are cleared first so a shorter code leaves no leftovers.
                removeAllViews()

                // For example, "AB12" gives four views: index 0 drops marginStart and index 3
                // drops marginEnd. For "A", both margins drop on the one view. For an empty code,
                // the row stays empty.
                value.forEachIndexed { index, c ->
                    (
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_pairing_char, this, false) as TextView
                        ).apply {
                        // Inflating with this as the parent, without attaching, creates
                        // LinearLayout LayoutParams, which is why this cast holds.
                        if (index == 0) {
                            (this.layoutParams as LayoutParams).marginStart = 0
                        }
                        if (index == value.length - 1) {
                            (this.layoutParams as LayoutParams).marginEnd = 0
                        }
                        text = c.toString()
                    }.also {
                        addView(it)
                    }
                }
            }
        }

    init {
        // Set in code, so attrs cannot change the row's direction.
        orientation = HORIZONTAL
    }
}
