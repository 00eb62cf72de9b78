/*
 * A single-argument search step on a focus node, with its mode picking the routine. Mode 0 calls
 * m_2.n0, treating target as a FocusTargetNode; any other mode calls x_2.Z, treating target as
 * f_2. A true result is returned as is. A false result is returned only when the argument's a() is
 * false; otherwise the step yields null.
 */
package focus

import B.G_2
import D0.g_2
import Xu.m_2
import Y.x_2
import androidx.compose.ui.focus.FocusTargetNode
import app.geometry.f_2

class FocusTraversalAction(
    private val focusNode: FocusTargetNode,
    private val target: Any,
    private val flags: Int,
    private val direction: G_2,
    private val mode: Int
) : (Any) -> Any? {

    override fun invoke(param: Any): Any? {
        return when (mode) {
            0 -> {
                val scope = param as g_2
                m_2.n0(focusNode, target as FocusTargetNode, flags, direction).takeIf { found ->
                    found || !scope.a()
                }
            }
            else -> {
                val scope = param as g_2
                x_2.Z(
                    flags, direction, focusNode, target as f_2
                ).takeIf { found ->
                    found || !scope.a()
                }
            }
        }
    }
}
