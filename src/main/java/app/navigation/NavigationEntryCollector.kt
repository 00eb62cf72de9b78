/*
 * Emits entries breadth-first, each one before the entries of its groups.
 */
package app.navigation

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NavigationEntry>.collectNavigationEntries(entries: Collection<NavigationEntry>) {
    val pendingEntries = ArrayDeque(entries)

    while (pendingEntries.isNotEmpty()) {
        val currentEntry = pendingEntries.removeFirst()
        emit(currentEntry)
        // E.g. roots A, B where A's group holds C emit A, B, C.
        pendingEntries += currentEntry.groups.flatMap { it.entries }
    }
}
