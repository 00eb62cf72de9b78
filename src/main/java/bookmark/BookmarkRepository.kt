package bookmark

import io.reactivex.rxjava3.core.Single

/**
 * Sends a bookmark change for one content to the bookmark server; the result is the state sent.
 */
interface BookmarkRepository {
    fun updateBookmark(entityId: String, entityType: String, bookmarked: Boolean): Single<Boolean>
}
