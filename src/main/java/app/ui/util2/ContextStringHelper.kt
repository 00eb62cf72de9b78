package app.ui.util2

import android.content.Context

object ContextStringHelper {

    @JvmField
    val defaultLabels = ArrayList<Any>()

    /**
     * Any entry in defaultLabels makes this throw. The resource string is returned only when the
     * list is empty.
     */
    fun getDefaultLabel(context: Context): String {
        val iterator = defaultLabels.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            // Registered entries cannot be cast to a label source
            throw ClassCastException()
        }
        return context.getString(R.string.feature_premium_error_purchase)
    }
}
