/*
 * Updates a bookmark through the repository and then hands the boolean result to
 * TvWatchNextBookmarkConsumer, along with the optional watch-next item and this use case itself.
 * The repository Single is moved to the io scheduler first, so the consumer runs on an io thread
 * rather than on the caller's thread.
 */
package com.obnomex.feature.bookmark.domain.tv.usecase

import bookmark.BookmarkRepository
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase as BookmarkUseCase

import com.obnomex.component.layout.domain.core.model.TvWatchNext

import app.time.LayoutInvalidationTimeReporter

import javax.inject.Inject

class TvUpdateBookmarkUseCase
@Inject
constructor(
    val repository: BookmarkRepository,
    @JvmField val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter,
    @JvmField val editBookmarkWatchNextUseCase: EditBookmarkWatchNextUseCase,
) : BookmarkUseCase {
    // The repository result and a TvWatchNextBookmarkConsumer are paired into one io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess. The
    // consumer receives tvWatchNext as given, even when it is null.
    override fun updateBookmark(
        entityId: String,
        entityType: String,
        subscribed: Boolean,
        tvWatchNext: TvWatchNext?
    ): io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<Boolean> {
        // Nothing runs until the returned Single is subscribed. The consumer fires only on
        // success, not on error.
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(
            repository.updateBookmark(entityId, entityType, subscribed)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            TvWatchNextBookmarkConsumer(this, tvWatchNext)
        )
    }
}
