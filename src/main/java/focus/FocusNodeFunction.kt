/*
 * Three shared single-argument functions, chosen by index. Index 0 casts its argument to b, calls
 * b(false) and returns Unit. Indexes 1 and 2 behave identically: each casts the argument to
 * FocusTargetNode and returns g_2.g's result. A wrong argument type throws ClassCastException.
 */
package focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.b
import androidx.compose.ui.focus.g_2

class FocusNodeFunction private constructor(private val index: Int) : (Any?) -> Any? {
    
    companion object {
        val DEACTIVATE = FocusNodeFunction(0)
        val FOCUS_PROPERTIES = FocusNodeFunction(1)
        val FOCUS_PROPERTIES_ALT = FocusNodeFunction(2)
    }
    
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> { // DEACTIVATE
                (p1 as b).b(false)
                Unit
            }
            1 -> { // FOCUS_PROPERTIES
                g_2.g(p1 as FocusTargetNode)
            }
            else -> { // FOCUS_PROPERTIES_ALT
                g_2.g(p1 as FocusTargetNode)
            }
        }
    }
}
