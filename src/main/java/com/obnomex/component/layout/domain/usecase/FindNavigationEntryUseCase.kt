/*
 * Searches a navigation tree for the first entry whose target equals a given app target. It visits
 * a level's entries before any of their nested groups. The class holds no state; the search lives
 * in a static companion function.
 */
package com.obnomex.component.layout.domain.usecase

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

import javax.inject.Inject

class FindNavigationEntryUseCase @Inject constructor() {

    companion object {
        @JvmStatic
        fun findByTarget(navigation: List<NavigationGroup>, target: Target.App): NavigationEntry? {
            // Breadth-first, as collectNavigationEntries: an entry comes before its nested groups.
            val pendingEntries = ArrayDeque(navigation.flatMap { it.entries })
            while (pendingEntries.isNotEmpty()) {
                val entry = pendingEntries.removeFirst()
                // Uses `Target` equality and returns on the first match, so when two entries have
                // the same target, the less deeply nested one wins.
                if (entry.target == target) return entry
                pendingEntries += entry.groups.flatMap { it.entries }
            }
            // Reached for an empty navigation list or when no entry matches.
            return null
        }
    }
}
