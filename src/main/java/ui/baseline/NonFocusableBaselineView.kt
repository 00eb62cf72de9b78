/*
 * A text view made neither focusable nor clickable at construction; JvmOverloads gives Java
 * callers each constructor arity.
 */
package ui.baseline

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

public class NonFocusableBaselineView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 2130969654
) : AppCompatTextView(ctx, attrs, defStyle) {
    init {
        isFocusable = false
        isClickable = false
    }
}
