/*
 * Builds and owns one child view per form item, stacked vertically, and lets callers update those
 * views afterwards. Assigning formItems rebuilds everything through the FormItemsViewsFactory,
 * which must be set beforehand. It also wires each view's callbacks to
 * onFormItemStateChangeListener, which is read at call time, so the listener can be set or swapped
 * later. The built pairs are kept twice: in order, for setItemText by index, and keyed by item,
 * for the button toggles that search for next-step and submission buttons.
 */
package com.obnomex.feature.form.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.FormButton
import itemview.FormButtonView
import form5.FormItemsViewsFactory
import app.form2.FormItemStateListener

/**
 * A [LinearLayout] based container view for displaying a list of [FormItem]s.
 *
 * To set up this form container :
 *  - set its list of [FormItem]s of the form to display.
 *  - set its [FormItemsViewsFactory].
 *
 * Form container views can be updated after creation :
 *  - replace the list of [FormItem]s of the form to display.
 *  - change texts of form items view.
 */
class FormContainerView : LinearLayout {

    /**
     * Setting this tears down the old views and builds new ones; null leaves the container empty.
     */
    var formItems: List<FormItem>? = null
        set(formItems) {
            field = formItems
            // Cleared first so that lookups never see views from the previous list during the
            // rebuild.
            viewsByItem = emptyMap()
            itemViews = emptyList()
            removeAllViews()

            formItems?.let {
                // Throws IllegalStateException when no factory has been set, so set
                // formItemsViewsFactory before assigning a non-null list.
                val formItemsViewsFactory = checkNotNull(formItemsViewsFactory)
                // An empty list throws NoSuchElementException here. Focus is requested for each
                // item equal to the last one, normally just the last.
                val lastFormItem = formItems.last()
                itemViews = formItems.mapIndexed { index, formItem ->
                    val formItemView = formItemsViewsFactory.createItemView(
                        parent = this,
                        item = formItem,
                        gravity = formItemViewGravity,
                        onLiveTextChange = { item, text -> onFormItemStateChangeListener?.onTextChange(item, text) },
                        onFocusChange = ::handleFormItemFocusChanged,
                        onChoiceChange = { item, selected -> onFormItemStateChangeListener?.onChoiceChange(item, selected) },
                        onEditorDoneAction = ::handleFormItemEditorDoneAction,
                        hasFocus = formItem == lastFormItem,
                        onFormAction = { action -> onFormItemStateChangeListener?.onFormAction(action) }
                    )

                    // Keeps params that already support margins, wraps any other params to gain
                    // margins, and defaults to full width and content height.
                    val layoutParams = when (val params = formItemView.layoutParams) {
                        is ViewGroup.MarginLayoutParams -> params
                        null -> LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        else -> ViewGroup.MarginLayoutParams(params)
                    }
                    val spacing = formItemsViewsFactory.getSpacing(formItem, context)
                    // With three items whose spacing is 16, the first gets top 0 and bottom 16,
                    // the middle 16 and 16, the last 16 and 0, so adjacent items end up 32 apart
                    // because both margins apply.
                    layoutParams.topMargin = spacing.takeIf { index > 0 } ?: 0
                    layoutParams.bottomMargin = spacing.takeIf { index < formItems.size - 1 } ?: 0
                    addView(formItemView, layoutParams)

                    return@mapIndexed formItem to formItemView
                }
                // Items that are equal collapse into one key, and the later view wins.
                viewsByItem = itemViews.toMap()
            }
        }

    /**
     * Read only while views are built; a change takes effect at the next formItems assignment.
     */
    var formItemViewGravity = Gravity.START

    var formItemsViewsFactory: FormItemsViewsFactory? = null
    var onFormItemStateChangeListener: FormItemStateListener? = null

    private var viewsByItem = emptyMap<FormItem, View>()
    private var itemViews: List<Pair<FormItem, View>> = emptyList()

    // <editor-fold desc="Constructors">
    constructor(context: Context) : super(context) {
        // Every constructor forces vertical orientation, which the per-item top and bottom margins
        // rely on.
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        orientation = VERTICAL
    }
    // </editor-fold>

    fun setItemText(index: Int, text: CharSequence) {
        // Indexes at or past the end are ignored, as are calls made before any list is set.
        if (itemViews.size > index) {
            val (_, view) = itemViews[index]
            // The text reaches the view only through the listener, so with no listener set this
            // does nothing.
            onFormItemStateChangeListener?.onItemTextChange(view, text)
        }
    }

    fun setNextButtonEnabled(isEnabled: Boolean) {
        // Only the first view whose item is a FormButton with a NextStep action is touched, and
        // only if that view is a FormButtonView.
        viewsByItem
            .filter { (key, _) -> (key as? FormButton)?.action is InternalNavigationAction.NextStep }
            .values.firstOrNull()
            ?.let { it as? FormButtonView }
            ?.also {
                it.setButtonEnabled(isEnabled)
            }
    }

    fun setSubmitButtonEnabled(isEnabled: Boolean) {
        // Same lookup as for the next button, but matching any SubmissionAction instead.
        viewsByItem
            .filter { (key, _) -> (key as? FormButton)?.action is SubmissionAction }
            .values.firstOrNull()
            ?.let { it as? FormButtonView }
            ?.also { it.setButtonEnabled(isEnabled) }
    }

    private fun handleFormItemFocusChanged(formItem: FormItem, hasFocus: Boolean) {
        onFormItemStateChangeListener?.onFocusChange(formItem, hasFocus)
    }

    private fun handleFormItemEditorDoneAction(formItem: FormItem) {
        onFormItemStateChangeListener?.onEditorDoneAction(formItem)
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
