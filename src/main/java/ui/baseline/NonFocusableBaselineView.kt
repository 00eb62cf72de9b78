package ui.baseline

import android.content.Context
import android.util.AttributeSet

import app.helpers.L_2

public class NonFocusableBaselineView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 2130969654
) : L_2(ctx, attrs, defStyle) {
    init {
        // Set after superclass construction, so this overrides focusable or clickable values from
        // XML or style.
        isFocusable = false
        isClickable = false
    }
}
