/*
 * Builds selector views of type T by inflating one layout resource into a parent, and reports T's
 * class.
 */
package app.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import selectorview.SelectorView

class SimpleSelectorFactory<T : SelectorView>(
        private val selectorClass: Class<T>,
        private val layoutRes: Int
) : SelectorBinding {

    /**
     * attachToRoot is false, so the inflated view gets layout params from parent but is not added;
     * the caller attaches it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createView(parent: ViewGroup) =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as T

    override fun getSelectorClass() = selectorClass
}
