package zalratia

import app.layout.legacy.LayoutInfo
import content.metadata.Layout

/**
 * A state of the compose layout screen (ZalraTiaViewModel.uiState): loading, the layout's
 * content, an empty layout, or a failed load.
 */
sealed interface ZalraTiaState

/**
 * A state that knows which layout it is about: every state but [LoadingState].
 */
interface LayoutInfoHolder {
    val layoutInfo: LayoutInfo
}

/** The layout is being fetched; no layout is known yet. */
data object LoadingState : ZalraTiaState

/** The layout was loaded and has blocks to show. */
data class ContentState(val layout: Layout, override val layoutInfo: LayoutInfo) : ZalraTiaState, LayoutInfoHolder

/** The layout was loaded but has no block. */
data class EmptyState(val layout: Layout, override val layoutInfo: LayoutInfo) : ZalraTiaState, LayoutInfoHolder

/** The layout could not be loaded. */
data class ErrorState(override val layoutInfo: LayoutInfo, val error: Throwable) : ZalraTiaState, LayoutInfoHolder
