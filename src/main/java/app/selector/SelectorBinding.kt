package app.selector

import android.view.ViewGroup
import selectorview.SelectorView

/**
 * Makes the selector view of a template, inflated into its parent, and tells which selector class
 * it makes.
 */
interface SelectorBinding {

    fun createView(parent: ViewGroup): SelectorView

    fun getSelectorClass(): Class<*>
}
