package app.selector

import android.view.ViewGroup
import selectorview.SelectorView

/**
 * [SelectorBinding] which is never able to create a view.
 */
object UnsupportedSelectorFactory : SelectorBinding {

    /**
     * Every call throws, so callers must not request a view from this binding.
     */
    override fun createView(parent: ViewGroup): SelectorView {
        throw UnsupportedOperationException()
    }

    override fun getSelectorClass() = Void::class.java
}
