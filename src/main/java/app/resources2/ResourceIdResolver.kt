/*
 * Resolves a theme attribute to the resource id it points to, caching per Context in a weak map so
 * an unreachable Context's entries can be dropped.
 */
package app.resources2

import android.content.Context
import java.util.WeakHashMap

object ResourceIdResolver {

    private val cache = WeakHashMap<Context, HashMap<Int, Int>>()

    fun resolveResourceId(context: Context, attrId: Int): Int {
        val perContext = cache.getOrPut(context) { HashMap() }
        return perContext.getOrPut(attrId) {
            try {
                val ta = context.obtainStyledAttributes(intArrayOf(attrId))
                // An unset attribute yields 0, which is cached like any other result.
                val resolved = ta.getResourceId(0, 0)
                ta.recycle()
                resolved
            } catch (e: Exception) {
                // On failure the attribute id itself is returned and cached.
                attrId
            }
        }
    }

}
