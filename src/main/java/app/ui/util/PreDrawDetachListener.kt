package app.ui.util

import android.view.View
import android.view.ViewTreeObserver

/**
 * PreDraw listener that unregisters itself if the view is detached from the window
 */
class PreDrawDetachListener(
    private val view: View,
    private val callback: (View) -> Boolean
) :
    ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    companion object {
        /**
         * Runs [block] once before the next draw of [view], unless the view is detached first.
         */
        fun add(view: View, block: () -> Unit): PreDrawDetachListener =
            PreDrawDetachListener(view) { block(); true }.also {
                view.viewTreeObserver.addOnPreDrawListener(it)
                view.addOnAttachStateChangeListener(it)
            }
    }

    // remember the viewTreeObserver at the beginning of the view's lifecycle
    // so that the listener can still be removed from it later
    private var observer: ViewTreeObserver = view.viewTreeObserver

    /**
     * One-shot: it unregisters before running the callback, so the callback runs at most once. Its
     * return value is passed on, and false cancels the current draw pass.
     */
    override fun onPreDraw(): Boolean {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            // observer has been detached, so lets try to remove listener from another viewTreeObserver
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        view.removeOnAttachStateChangeListener(this)
        return callback.invoke(view)
    }

    /**
     * An attached view can get a new ViewTreeObserver, so the stored one is refreshed.
     */
    override fun onViewAttachedToWindow(v: View) {
        observer = v.viewTreeObserver
    }

    /**
     * Detaching unregisters both listeners without ever running the callback.
     */
    override fun onViewDetachedFromWindow(v: View) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            // observer has been detached, so lets try to remove listener from another viewTreeObserver
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        view.removeOnAttachStateChangeListener(this)
    }
}
