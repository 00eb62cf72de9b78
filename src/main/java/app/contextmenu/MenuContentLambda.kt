/*
 * Restarts a menu item by calling CommonUtils.menuItem again with the label, enabled flag, scope
 * and content it captured, plus its stored flags.
 */
package app.contextmenu

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
// Restarts a menu item with the captured arguments.
class MenuContentLambda(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val modifier: ComposeHelpers,
    @JvmField val content: Function0<*>,
    @JvmField val i: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        val composer = param1 as Composer
        // ORing 1 sets the lowest flag bit before updateChangedFlags adjusts the value for the
        // restart; for example, i = 384 becomes 385.
        val flags = updateChangedFlags(i or 1)
        CommonUtils.menuItem(label, enabled, modifier, content, composer, flags)
        return Unit
    }
}
