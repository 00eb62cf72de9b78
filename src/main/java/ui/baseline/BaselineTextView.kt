package ui.baseline

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import app.resources3.StyleableIds
import androidx.appcompat.widget.AppCompatTextView

/**
 * Applies first-baseline-to-top, line height and last-baseline-to-bottom from the text appearance.
 * The top and bottom values are added to the view's initial padding.
 */
class BaselineTextView : AppCompatTextView {
    var defaultPaddingTop = 0
    var defaultPaddingBottom = 0

    constructor(context: Context) : super(context) {
        initFromAttributes()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initFromAttributes(attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initFromAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Unlike initialisation, this skips the view-attribute check, so the new appearance replaces
     * values set on the view.
     */
    override fun setTextAppearance(context: Context, resId: Int) {
        super.setTextAppearance(context, resId)

        val theme = context.theme
        applyFirstBaselineToTopHeight(this, theme, resId)
        applyLineHeight(theme, resId)
        applyLastBaselineToBottomHeight(this, theme, resId)
    }

    @Suppress("SameParameterValue")
    private fun initFromAttributes(attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) {
        // Disable extra font padding.
        includeFontPadding = false

        // Keep the initial paddings; the baseline heights are added to them.
        defaultPaddingTop = paddingTop
        // Stored before any baseline height is applied, so each later height is added to the
        // original padding, not an already adjusted one.
        defaultPaddingBottom = paddingBottom

        val theme = context.theme
        val attributeIds = StyleableIds.MenuAttrs
        val a = theme.obtainStyledAttributes(attrs, attributeIds, defStyle, defStyleRes)
        // Index 0 holds the text appearance.
        val appearanceId = a.getResourceId(0, -1)
        // Recycled before the further obtainStyledAttributes calls below, since a TypedArray must
        // not be reused after recycle.
        a.recycle()
        if (appearanceId != -1) {
            // Values set directly on the view take precedence over the text appearance.
            if (!hasAnyAttribute(theme, attrs, defStyle, defStyleRes, 1, 4)) {
                applyFirstBaselineToTopHeight(this, theme, appearanceId)
            }

            if (!hasAnyAttribute(theme, attrs, defStyle, defStyleRes, 3, 6)) {
                applyLineHeight(theme, appearanceId)
            }

            if (!hasAnyAttribute(theme, attrs, defStyle, defStyleRes, 2, 5)) {
                applyLastBaselineToBottomHeight(this, theme, appearanceId)
            }
        }
    }

    private fun applyLineHeight(theme: Resources.Theme, resId: Int) {
        val lineHeightIds = intArrayOf(3, 6)
        // Reads the appearance style resource itself, not the view attributes.
        val a = theme.obtainStyledAttributes(resId, StyleableIds.MenuAttrs)
        val lineHeight = findFirstDefinedIndex(a, *lineHeightIds)
        a.recycle()
        if (lineHeight >= 0) {
            setLineHeight(lineHeight)
        }
    }

    companion object {
        private fun applyFirstBaselineToTopHeight(b: BaselineTextView, theme: Resources.Theme, resId: Int) {
            val top = b.defaultPaddingTop
            val firstBaselineToTopIds = intArrayOf(1, 4)
            val a = theme.obtainStyledAttributes(resId, StyleableIds.MenuAttrs)
            val firstBaselineToTopHeight = findFirstDefinedIndex(a, *firstBaselineToTopIds)
            a.recycle()
            // A value of -1 means neither index holds a dimension; zero still applies. For
            // example, 8px plus a default top padding of 4px gives 12.
            if (firstBaselineToTopHeight >= 0) {
                // The default top padding is added to the attribute value.
                b.setFirstBaselineToTopHeight(top + firstBaselineToTopHeight)
            }
        }

        private fun applyLastBaselineToBottomHeight(b: BaselineTextView, theme: Resources.Theme, resId: Int) {
            val bottom = b.defaultPaddingBottom
            val lastBaselineToBottomIds = intArrayOf(2, 5)
            val a = theme.obtainStyledAttributes(resId, StyleableIds.MenuAttrs)
            val lastBaselineToBottomHeight =
                findFirstDefinedIndex(a, *lastBaselineToBottomIds)
            a.recycle()
            if (lastBaselineToBottomHeight >= 0) {
                // The default bottom padding is added to the attribute value.
                b.setLastBaselineToBottomHeight(bottom + lastBaselineToBottomHeight)
            }
        }

        /**
         * Returns the pixel size at the first index holding a dimension, else -1. For example,
         * with (3, 6), 3 unset and 6 at 20px, the result is 20.
         */
        private fun findFirstDefinedIndex(a: TypedArray, vararg attribute: Int): Int = attribute.toList()
            .fold(-1) { r, atr ->
                if (r < 0) a.getDimensionPixelSize(atr, -1) else r
            }

        /**
         * Returns whether any of the styleable attributes is set.
         *
         * @param theme the resource theme
         * @param attrs the styleable attrs
         * @param defStyle default style attribute, if any
         * @param defStyleRes default style resource, if any
         * @param attributes the styleable attributes
         * @return whether any of the attributes has a dimension value
         */
        private fun hasAnyAttribute(
            theme: Resources.Theme,
            attrs: AttributeSet?,
            defStyle: Int,
            defStyleRes: Int,
            vararg attributes: Int
        ): Boolean {
            // Resolves attrs, the default style and the theme, not the text appearance, to detect
            // values that should win over it.
            val a = theme.obtainStyledAttributes(attrs, StyleableIds.MenuAttrs, defStyle, defStyleRes)
            val first = findFirstDefinedIndex(a, *attributes)
            a.recycle()
            return first != -1
        }
    }
}
