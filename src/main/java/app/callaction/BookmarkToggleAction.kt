package app.callaction

import app.tornado2.ActionItem

/**
 * Bookmark toggle action that notifies [onToggled] and stores the toggled bookmark state in [bookmarkStates].
 */
class BookmarkToggleAction(
    private val onToggled: () -> Unit,
    private val bookmarkStates: ScrollHolder,
    private val bookmark: ActionItem.Bookmark,
    private val wasBookmarked: Boolean,
) : () -> Unit {
    /**
     * The callback always runs. The local store is written only for a non-empty id.
     */
    override fun invoke() {
        onToggled()
        val bookmarkId = bookmark.bookmarkId
        if (bookmarkId.isNotEmpty()) {
            // Stores the inverse of the state captured at composition, so a click flips it.
            bookmarkStates.entries[bookmarkId] = !wasBookmarked
        }
    }
}
