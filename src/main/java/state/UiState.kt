package state

import app.staticcontent.model.ContentItem

/**
 * Load state of a static content page: nothing asked yet, loading, the loaded content tree, or a
 * failed load.
 */
sealed class UiState {
    data object Idle : UiState()
    data object Loading : UiState()
    data class Content(val content: ContentItem) : UiState()
    data object Error : UiState()
}
