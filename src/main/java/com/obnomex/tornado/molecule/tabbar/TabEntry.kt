/*
 * Builds a single tab cell as a vertical LinearLayout holding a title and an indicator, and styles
 * both from tabEntry attributes. A positive fixed width forces the cell to an exact measured
 * width. A click forwards the tab's data to the listener given through setTabBarListener. The
 * owner assigns index and title.
 */
package com.obnomex.tornado.molecule.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obnomex.tornado.R
import app.common.ColorUtils
import app.common.ThemeUtils
import pager.OnPageScrollListener
import app.resources3.StyleableIds
import app.dispatch4.ViewUtils

public class TabEntry @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 2130970477
) : LinearLayout(context, attrs, defStyleAttr) {
    private val indicatorView: View
    private val titleView: TextView

    /**
     * This value is reported on every click. It defaults to 0, so the owner has to set it for each
     * tab.
     */
    public var index: Int = 0
    private var tabBarListener: OnPageScrollListener? = null

    /**
     * A value of 0 or less lets the parent decide the width.
     */
    private val fixedWidth: Int

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.tab_entry_content, this, true)

        isFocusable = true
        // The tab can take focus from keyboard or D-pad navigation, but a touch does not give it
        // focus.
        isFocusableInTouchMode = false

        orientation = VERTICAL

        background = ThemeUtils.resolveDrawable(context, 2130970296)

        titleView = rootView.findViewById(R.id.tab_entry_title)
        indicatorView = rootView.findViewById(R.id.tab_entry_indicator)

        val array = context.obtainStyledAttributes(attrs, StyleableIds.tabEntry, defStyleAttr, 0)

        // Attribute index 1 supplies this local width, which the click lambda below also captures.
        val width = array.getDimension(1, 0f).toInt()
        fixedWidth = width

        val textStyleID = array.getResourceId(0, 0)
        ViewUtils.setTextAppearance(titleView, textStyleID)

        // The color from index 5 is only applied when it is present, so otherwise the color from
        // the text appearance stays.
        val tint = ColorUtils.getColorStateList(5, context, array)
        if (tint != null) {
            titleView.setTextColor(tint)
        }

        val indicatorHeight = array.getDimension(4, 0f).toInt()
        // The height is only applied when the inflated indicator already has layout params.
        if (indicatorView.layoutParams != null) {
            val params = indicatorView.layoutParams
            params.height = indicatorHeight
            indicatorView.layoutParams = params
        }

        val indicatorBackgroundTint = ColorUtils.getColorStateList(3, context, array)

        if (indicatorBackgroundTint != null) {
            indicatorView.backgroundTintList = indicatorBackgroundTint
        }

        val horizontalSpace = array.getDimension(2, 0f).toInt()
        // Attribute index 2 pads the left and right sides equally, and the top and bottom padding
        // stay 0.
        setPadding(horizontalSpace, 0, horizontalSpace, 0)

        array.recycle()

        // A click forwards the tab's index, left edge and width to the tab bar listener (the merged
        // ActionClickListener's kind 22); a tab without a listener ignores it.
        this.setOnClickListener { tabBarListener?.onPageScrolled(index, left.toFloat(), width) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with fixedWidth 120 the width spec becomes EXACTLY 120 whatever the parent
        // offers, while the height spec passes through unchanged.
        if (fixedWidth > 0) {
            val widthSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY)
            super.onMeasure(widthSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Calling this again replaces the previous listener.
     */
    public fun setTabBarListener(callback: OnPageScrollListener) {
        tabBarListener = callback
    }

    public fun setTitle(title: String) {
        titleView.text = title
    }
}
