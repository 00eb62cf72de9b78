package app.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.core.content.ContextCompat

object ColorUtils {
    /**
     * Reads the colour state list at [index] of [typedArray]. A colour resource reference is
     * resolved through [context], so a selector resource keeps its states; a plain colour value is
     * read as is. Null when the attribute is absent.
     */
    @JvmStatic
    fun getColorStateList(index: Int, context: Context, typedArray: TypedArray): ColorStateList? {
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                ContextCompat.getColorStateList(context, resourceId)?.let { return it }
            }
        }
        return typedArray.getColorStateList(index)
    }
}
