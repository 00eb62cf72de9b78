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
    // The repository result and a TvWatchNextBookmarkConsumer are paired into one io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess. The
    // consumer receives tvWatchNext as given, even when it is null.
    fun updateBookmark(
        entityId: String,
        entityType: String,
        subscribed: Boolean,
        tvWatchNext: TvWatchNext?
    ): io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess {
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(
            repository.updateBookmark(entityId, entityType, subscribed)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            TvWatchNextBookmarkConsumer(this, tvWatchNext)
        )
    }
}
