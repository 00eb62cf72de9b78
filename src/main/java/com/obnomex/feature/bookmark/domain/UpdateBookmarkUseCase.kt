package com.obnomex.feature.bookmark.domain

import com.obnomex.component.layout.domain.core.model.TvWatchNext
import io.reactivex.rxjava3.core.Single

/**
 * Bookmarks or unbookmarks a content; the result is the bookmark state the server kept. The TV
 * variant also mirrors the change in the Watch Next row through [TvWatchNext].
 */
interface UpdateBookmarkUseCase {
    fun updateBookmark(
        entityId: String,
        entityType: String,
        subscribed: Boolean,
        tvWatchNext: TvWatchNext?,
    ): Single<Boolean>
}
