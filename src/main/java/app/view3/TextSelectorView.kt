/*
 * Presents a text label with an optional selector inserted into the given root view. The selector
 * is created from the binding, added as the root's second child, and hidden until setItems
 * receives a non-empty list. bindItem only records the latest item, and setSubmitListener reads
 * that record. An item must therefore be bound before the submit listener is set, or selector
 * clicks are not delivered.
 */
package app.view3

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedList
import app.selector.SelectorBinding
import selectorview.SelectorView

/**
 * Virtual presenter view for Text widget and its selectors
 */
class TextSelectorView(
        private val rootView: View,
        selectorBinding: SelectorBinding?,
        gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
        val centered: Boolean = true
) : BaseTemplateView() {

    /**
     * Index 1 places the selector after the first child, so the root must be a ViewGroup with at
     * least one child when a binding is given.
     */
    val selector = selectorBinding?.createView(rootView as ViewGroup)?.also {
        rootView.addView(it.getView(), 1)
        // Initially hidden
        it.getView().visibility = View.GONE
    }

    /**
     * The root must contain a TextView with id text, or findViewById returns null and apply fails.
     */
    val textView = rootView.findViewById<TextView>(R.id.text)
            .apply {
                // CENTER_VERTICAL is always added; with the default argument the result is START
                // plus CENTER_VERTICAL.
                this.gravity = Gravity.CENTER_VERTICAL or gravity
            }

    var selectedValue: Any? = null

    override fun showMessage(title: String?, message: String?) {
        textView.text = title
        // Example: centered with a null or empty title hides the label, while centered false keeps
        // it visible even when empty.
        textView.visibility = if (!centered || !title.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Selectors index selected programmatically.
     * @see SelectorView.setSelectedIndex
     */
    override fun getView(): View = rootView

    override fun setSelectorIndex(index: Int) {
        selector?.setSelectedIndex(index)
    }

    override fun setBlockBackgroundColor(color: Int?) {
        rootView.apply {
            // A null color removes the background entirely rather than setting a transparent
            // color.
            if (color != null)
                setBackgroundColor(color)
            else
                background = null
        }
    }

    /**
     * Only register last item
     */
    override fun bindItem(item: Any?, parentData: PagedList<*>?, position: Int?) {
        selectedValue = item
    }

    @Suppress("UNCHECKED_CAST")
    override fun setSubmitListener(submitListener: Function2<*, *, *>?) {
        val value = selectedValue
        // The click passes the index and the recorded value to the listener and returns true; if
        // either is missing, the selector's listener is cleared.
        selector?.setOnSelectorClickListener(
                if (submitListener != null && value != null)
                    { index: Int -> (submitListener as Function2<Any?, Any?, Any?>)(index, value); true }
                else
                    null
        )
    }

    override fun setItems(items: ArrayList<*>?) {
        /**
         *  If item contains selector, show view
         */
        selector?.let { selectorView ->
            selectorView.getView().visibility = if (!items.isNullOrEmpty())
                View.VISIBLE
            else
                View.GONE
            // Unchecked cast: every element is assumed to be a String label.
            selectorView.setSelectors(items as List<String>?)
        }
    }

}
