package com.obnomex.feature.bookmark.domain.tv.usecase

import bookmark.BookmarkRepository
import app.login2.BookmarkUseCase

import com.obnomex.component.layout.domain.core.model.TvWatchNext

import app.time.LayoutInvalidationTimeReporter

import javax.inject.Inject

class TvUpdateBookmarkUseCase
@Inject
constructor(
    val repository: BookmarkRepository,
    val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter,
    val editBookmarkWatchNextUseCase: EditBookmarkWatchNextUseCase,
) : BookmarkUseCase {
    // The repository result and a TvWatchNextBookmarkConsumer are paired into one Hs.l_2. The
    // consumer receives tvWatchNext as given, even when it is null.
    fun updateBookmark(
        entityId: String,
        entityType: String,
        subscribed: Boolean,
        tvWatchNext: TvWatchNext?
    ): Hs.l_2 {
        return Hs.l_2(
            repository.updateBookmark(entityId, entityType, subscribed)
                .g(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            TvWatchNextBookmarkConsumer(this, tvWatchNext)
        )
    }
}
