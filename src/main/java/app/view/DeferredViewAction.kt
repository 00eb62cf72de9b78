/*
 * Runs one of several deferred actions against a view, chosen by the action code given at
 * construction: reporting the hosting activity as fully drawn, showing the soft keyboard for the
 * view, or requesting a new layout.
 */
package app.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

internal class DeferredViewAction(private val arg: View, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                try {
                    var context = arg.context
                    var ctx: Activity? = null
                    // The view's context may be wrapped, so base contexts are unwrapped until an
                    // Activity turns up; if none is found nothing is reported, and any exception
                    // from the lookup or the report is swallowed.
                    loop@ while (context is ContextWrapper) {
                        when (context) {
                            is Activity -> {
                                ctx = context
                                break@loop
                            }
                            else -> {
                                context = context.baseContext
                            }
                        }
                    }
                    ctx?.reportFullyDrawn()
                } catch (e: Exception) {
                }
            }
            1 -> {
                (arg.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(arg, 0)
            }
            2 -> {
                val inputMethodManager = ContextCompat.getSystemService(arg.context, InputMethodManager::class.java) as InputMethodManager
                inputMethodManager.showSoftInput(arg, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                arg.requestLayout()
            }
        }
    }
}
