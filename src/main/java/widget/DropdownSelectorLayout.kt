/*
 * A vertical LinearLayout that inflates a hint label, a DropdownSelectorView and a divider. Its
 * adapter, selection, listener and hint properties pass straight through to those child views.
 * Styled attributes supply a tint ColorStateList and the initial hint. When the selector gains or
 * loses focus, the divider's color animates toward the tint for that state.
 */
package widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import android.widget.TextView
import app.common.ColorUtils
import app.resources.StyleableAttributes
import com.obnomex.tornado.tv.molecule.DropdownSelectorView
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable

class DropdownSelectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tornado_dropdownSelectorStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hintView: TextView
    private val selector: DropdownSelectorView
    private val divider: View
    private val tintColors: ColorStateList?

    var adapter: SpinnerAdapter
        get() = selector.adapter
        set(value) {
            selector.adapter = value
        }

    var selectedItemPosition: Int
        get() = selector.selectedItemPosition
        set(position: Int) = selector.setSelection(position, false)

    var onItemSelectedListener: AdapterView.OnItemSelectedListener?
        get() = selector.onItemSelectedListener
        set(listener: AdapterView.OnItemSelectedListener?) {
            selector.onItemSelectedListener = listener
        }

    var hint: String?
        get() = hintView.text.toString()
        set(hintText: String?) {
            hintView.text = hintText
        }

    init {
        // attachToRoot is true, so the inflated children sit directly in this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.included_dropdown_selector, this, true)

        hintView = findViewById(R.id.hint)
        selector = findViewById(R.id.selector)
        divider = findViewById(R.id.divider)

        // Indexes 0 and 1 below are positions in StyleableAttributes.ProgressWheelConfig, not resource
        // ids.
        val ta =
            context.obtainStyledAttributes(
                attrs,
                StyleableAttributes.ProgressWheelConfig,
                defStyleAttr,
                0
            )

        tintColors = ColorUtils.getColorStateList(0, context, ta)
        // The hint setter writes to hintView, so this must run after hintView is assigned above.
        hint = ta.getString(1)
        // Both attributes are read before recycle, because the array must not be used afterwards.
        ta.recycle()

        selector.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // A 200 ms ARGB blend of the divider from its current color to the tint for the new
            // focus state.
            val colorFrom = (divider.background as? ColorDrawable)?.color ?: 0
            val colorTo = tintColors?.getColorForState(
                intArrayOf(if (hasFocus) android.R.attr.state_focused else -android.R.attr.state_focused), 0
            ) ?: 0
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.addUpdateListener { divider.setBackgroundColor(it.animatedValue as Int) }
            colorAnimation.duration = 200
            colorAnimation.start()
        }

        // Children stack top to bottom: hint, selector, divider as laid out in the inflated
        // layout.
        orientation = VERTICAL
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
