/*
 * Composes three stored lambdas as a row body, each with flag 0, in constructor argument order:
 * second, then first, then third. Both kind values run identical steps, and the RowScope argument
 * is never read. Callers in this package pass 0 or 1.
 */
package app.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Content of a Tornado row that shows its three slots one after another.
 */
internal class RowContent(
    @JvmField val second: Function2<Composer, Int, Any?>,
    @JvmField val first: Function2<Composer, Int, Any?>,
    @JvmField val third: Function2<Composer, Int, Any?>,
    @JvmField val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // If p3 and 0x11 equals 16 and the composer is skipping, none of the three lambdas
                // is called.
                if ((p3 and 0x11) == 16) {
                    val impl = p2 as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                second.invoke(p2, 0)
                first.invoke(p2, 0)
                third.invoke(p2, 0)
            }
            else -> {
                if ((p3 and 0x11) == 16) {
                    val impl = p2 as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                second.invoke(p2, 0)
                first.invoke(p2, 0)
                third.invoke(p2, 0)
            }
        }
    }
}
