/*
 * Hides the soft keyboard through the view's window token; does nothing for a null view or one
 * without a window token.
 */
package app.ui.util

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

object KeyboardUtils {

    fun hideKeyboard(view: View?) {
        val token = view?.windowToken

        if (view == null || token == null) return

        val manager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)

        manager?.hideSoftInputFromWindow(token, 0)
    }
}
