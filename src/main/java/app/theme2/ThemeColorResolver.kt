/*
 * Turns a theme color attribute into a Compose Color, reusing one TypedValue per thread from a
 * ThreadLocal rather than allocating one for each lookup.
 */
package app.theme2

import android.content.Context
import android.util.TypedValue
import androidx.compose.ui.graphics.Color
import app.common.resolveColorAttribute

object ThemeColorResolver {

    val typedValueCache = ThreadLocal<TypedValue>()

    fun resolveColor(context: Context, attr: Int): Color {
        val typedValue = typedValueCache.get() ?: TypedValue().also { typedValueCache.set(it) }
        return Color(context.theme.resolveColorAttribute(attr, typedValue))
    }
}
