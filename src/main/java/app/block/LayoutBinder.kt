package app.block

import androidx.compose.runtime.Composable

/**
 * Renders a block's layout.
 */
interface LayoutBinder {
    @Composable
    fun bind(blockScope: BlockScope)
}
