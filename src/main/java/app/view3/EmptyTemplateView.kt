/*
 * A ControllerView that renders nothing. getView returns an empty FrameLayout that fills the
 * parent's width and wraps its height. Every other call is ignored except clear, which calls
 * resetConfig. Unlike BaseTemplateView it keeps no listeners, so callbacks passed to the setters
 * are dropped and never invoked.
 */
package app.view3

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.paging.PagedList
import app.tornado.list.Payload

class EmptyTemplateView(context: Context) : ControllerView {

    /**
     * Built once per instance; with no children and WRAP_CONTENT height it measures to its
     * padding, which is zero by default.
     */
    private val layout = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getView(): View = layout

    override fun getImageView(): ImageView? = null

    override fun showMessage(title: String?, message: String?) {
    }

    override fun setBlockBackgroundColor(color: Int?) {
    }

    /**
     * Listener setters discard their arguments, so no click, error, state, retry, cancel or
     * dismiss event can come from this view.
     */
    override fun setClickListener(clickListener: Function2<*, *, *>?) {
    }

    override fun setErrorListener(errorListener: Function3<*, *, *, *>?) {
    }

    override fun setStateListener(stateListener: Function3<*, *, *, *>?) {
    }

    override fun setRetryListener(retryListener: Function2<*, *, *>?) {
    }

    override fun setCancelListener(cancelListener: Function2<*, *, *>?) {
    }

    override fun setDismissListener(dismissListener: Function2<*, *, *>?) {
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

    override fun reset() {
    }

    /**
     * Nothing is saved; restoreState has nothing to read back.
     */
    override fun saveState(): Bundle? {
        return null
    }

    override fun restoreState(savedState: Bundle?) {
    }

    override fun show() {
    }

    override fun refresh() {
    }

    override fun setTitle(title: String?) {
    }

    /**
     * Still runs resetConfig even though this view holds no data of its own.
     */
    override fun clear() {
        resetConfig()
    }

    override fun setSelectorIndex(index: Int) {
    }

    override fun hideKeyboard() {
    }

}
