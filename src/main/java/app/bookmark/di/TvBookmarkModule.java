package app.bookmark.di;

import app.login2.BookmarkUseCase;

import com.obnomex.feature.bookmark.domain.tv.usecase.TvUpdateBookmarkUseCase;

import toothpick.config.Module;

/**
 * Toothpick module that resolves BookmarkUseCase requests to TvUpdateBookmarkUseCase.
 */
public final class TvBookmarkModule extends Module {
    public TvBookmarkModule() {
        bind(BookmarkUseCase.class).to(TvUpdateBookmarkUseCase.class);
    }
}
