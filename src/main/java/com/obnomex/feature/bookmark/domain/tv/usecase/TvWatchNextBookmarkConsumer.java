/*
 * Turns a boolean emitted by an RxJava stream into a bookmark edit for the one watch-next entry
 * held since construction, using the use case's edit collaborator.
 */
package com.obnomex.feature.bookmark.domain.tv.usecase;

import com.obnomex.component.layout.domain.core.model.TvWatchNext;
import com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime;

import io.reactivex.rxjava3.functions.Consumer;

public final class TvWatchNextBookmarkConsumer implements Consumer {
    public final TvUpdateBookmarkUseCase useCase;
    public final TvWatchNext watchNext;

    @Override
    public final void accept(Object value) {
        // A non-Boolean value fails the cast, and a null value fails on unboxing.
        boolean booleanValue = ((Boolean) value).booleanValue();
        TvUpdateBookmarkUseCase tvUpdateBookmarkUseCase = this.useCase;
        ((LayoutInvalidationTime) tvUpdateBookmarkUseCase.layoutInvalidationTimeReporter).recordInvalidationTime();
        if (booleanValue) {
            tvUpdateBookmarkUseCase.editBookmarkWatchNextUseCase.edit(this.watchNext, EditBookmarkWatchNextUseCase.EditType.ADD);
        } else {
            tvUpdateBookmarkUseCase.editBookmarkWatchNextUseCase.edit(this.watchNext, EditBookmarkWatchNextUseCase.EditType.DELETE);
        }
    }

    public TvWatchNextBookmarkConsumer(TvUpdateBookmarkUseCase tvUpdateBookmarkUseCase, TvWatchNext tvWatchNext) {
        this.useCase = tvUpdateBookmarkUseCase;
        this.watchNext = tvWatchNext;
    }
}
