package app.dispatch4

import android.widget.TextView
import androidx.core.widget.TextViewCompat

object ViewUtils {
    /**
     * Applies the text appearance style [resId] to [textView]; 0 (no style set) leaves it as is.
     */
    @JvmStatic
    fun setTextAppearance(textView: TextView, resId: Int) {
        if (resId != 0) {
            TextViewCompat.setTextAppearance(textView, resId)
        }
    }
}
