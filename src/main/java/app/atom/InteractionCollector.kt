/*
 * Forwards every interaction the source emits to a SwitchingCollector that writes into the given
 * snapshot list, suspending for as long as the interaction flow is collected.
 */
package app.atom

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.collect.SwitchingCollector

suspend fun collectInteractions(interactionSource: InteractionSource, target: SnapshotStateList<Interaction>) {
    interactionSource.interactions.collect(SwitchingCollector(target, 22))
}
