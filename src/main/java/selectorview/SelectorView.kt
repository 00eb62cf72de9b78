package selectorview

import android.view.View

/**
 * A selector shown above a template (a tab bar, for example): the views that implement it list the
 * selectors, mark one as selected and report clicks on them.
 */
interface SelectorView {

    /** The view to add to the template. */
    fun getView(): View

    fun setOnSelectorClickListener(listener: ((Int) -> Boolean)?)

    fun setSelectedIndex(index: Int)

    fun setSelectors(selectors: List<String>?)
}
