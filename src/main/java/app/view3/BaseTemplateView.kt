/*
 * Supplies default ControllerView behaviour for template-backed views. Most methods do nothing,
 * saveState returns null and clear calls resetConfig. The six listener setters are final and only
 * store their callbacks in the shared Listeners holder, which subclasses read when binding
 * templates. Because these setters are final, a subclass cannot react when a listener is set; it
 * sees the new callback only when it next reads the holder. reset and refresh are final no-ops.
 */
package app.view3

import android.os.Bundle
import android.widget.ImageView
import androidx.paging.PagedList
import app.tornado.list.Payload

abstract class BaseTemplateView : ControllerView {
    /**
     * Holds the latest callback given to each setter; every field is null until set, and passing
     * null clears it again.
     */
    class Listeners {
        var clickListener: Function2<*, *, *>? = null
        var errorListener: Function3<*, *, *, *>? = null
        var stateListener: Function3<*, *, *, *>? = null
        var retryListener: Function2<*, *, *>? = null
        var cancelListener: Function2<*, *, *>? = null
        var dismissListener: Function2<*, *, *>? = null
    }
    val listeners = Listeners()
    override fun getImageView(): ImageView? = null

    override fun showMessage(title: String?, message: String?) {
    }

    override fun setBlockBackgroundColor(color: Int?) {
    }

    /**
     * Only stores the callback; nothing already bound is updated until a subclass rebinds.
     */
    final override fun setClickListener(clickListener: Function2<*, *, *>?) {
        listeners.clickListener = clickListener
    }

    final override fun setErrorListener(errorListener: Function3<*, *, *, *>?) {
        listeners.errorListener = errorListener
    }

    final override fun setStateListener(stateListener: Function3<*, *, *, *>?) {
        listeners.stateListener = stateListener
    }

    final override fun setRetryListener(retryListener: Function2<*, *, *>?) {
        listeners.retryListener = retryListener
    }

    final override fun setCancelListener(cancelListener: Function2<*, *, *>?) {
        listeners.cancelListener = cancelListener
    }

    final override fun setDismissListener(dismissListener: Function2<*, *, *>?) {
        listeners.dismissListener = dismissListener
    }

    override fun bindData(data: Map<*, *>?) {
    }

    override fun setSubmitListener(submitListener: Function2<*, *, *>?) {
    }

    override fun bindItem(item: Any?, parentData: PagedList<*>?, position: Int?) {
    }

    override fun setItem(position: Int, payload: Payload) {
    }

    override fun setItems(itemsList: ArrayList<*>?) {
    }

    /**
     * Final and empty, so no subclass can attach reset behaviour.
     */
    final override fun reset() {
    }

    /**
     * Nothing is persisted, and restoreState ignores what it is given.
     */
    override fun saveState(): Bundle? {
        return null
    }

    override fun restoreState(savedState: Bundle?) {
    }

    override fun show() {
    }

    final override fun refresh() {
    }

    override fun setTitle(title: String?) {
    }

    /**
     * Subclasses overriding clear should call super so resetConfig still runs.
     */
    override fun clear() {
        resetConfig()
    }

    override fun hideKeyboard() {

    }

    override fun setSelectorIndex(index: Int) {
    }

}
