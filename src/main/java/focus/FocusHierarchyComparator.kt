/*
 * Orders FocusTargetNode values. A node passing h_2.d sorts before one that does not, and two
 * failing nodes tie. For two passing nodes, each is mapped through Vn.c_2.Q, and a chain is built
 * by repeatedly following t() and inserting each result at index 0. The first index where the two
 * chains differ decides the order, by comparing the u() values there. Identical mapped results
 * tie.
 */
package focus

import F0.E_2
import V.b
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.h_2

object FocusHierarchyComparator : Comparator<FocusTargetNode> {
    override fun compare(first: FocusTargetNode, second: FocusTargetNode): Int {
        if (h_2.d(first) && h_2.d(second)) {
            var layoutNode1: E_2? = Vn.c_2.Q(first)
            var layoutNode2: E_2? = Vn.c_2.Q(second)
            if (layoutNode1 != layoutNode2) {
                // Ancestor chains of both nodes, outermost first
                val path1 = b(arrayOfNulls<E_2>(16), 0)
                while (layoutNode1 != null) {
                    path1.a(0, layoutNode1)
                    layoutNode1 = layoutNode1.t()
                }
                val path2 = b(arrayOfNulls<E_2>(16), 0)
                while (layoutNode2 != null) {
                    path2.a(0, layoutNode2)
                    layoutNode2 = layoutNode2.t()
                }
                // min is the smaller of path1.c - 1 and path2.c - 1, which is the last index the
                // loop checks. If no index up to it differs, the comparator throws
                // IllegalStateException rather than reporting a tie.
                val min = Math.min(path1.c - 1, path2.c - 1)
                if (min >= 0) {
                    var i = 0
                    while (true) {
                        if (path1.a[i] != path2.a[i]) {
                            return (path1.a[i] as E_2).u().compareTo((path2.a[i] as E_2).u())
                        }
                        if (i == min) {
                            break
                        }
                        i++
                    }
                }
                throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else {
            if (h_2.d(first)) {
                return -1
            }
            if (h_2.d(second)) {
                return 1
            }
        }
        return 0
    }
}
