/*
 * Holds an incentive item's text and type and resolves its icon resource id from enum ordinals.
 */
package app.tornado2

import com.obnomex.tornado.template.TornadoIncentiveItemType

data class TornadoIncentiveItem(val text: String, val type: TornadoIncentiveItemType) {
    // Resource depends on the item type and, for the first type, on the incentive variant
    fun iconResource(incentive: TornadoIncentive): Int {
        // Branching on ordinals means that reordering the enum constants changes which icon is
        // returned, and any unhandled ordinal throws NoWhenBranchMatchedException. For example,
        // type ordinal 0 with variant ordinal 1 returns the id from the variant-1 branch.
        return when (this.type.ordinal) {
            0 -> {
                return when (incentive.variant.ordinal) {
                    0 -> {
                        return 2130969654
                    }
                    1 -> {
                        return 2130969655
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // For type ordinal 1 the variant is ignored.
            1 -> {
                return 2130969656
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
