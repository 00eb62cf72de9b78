/*
 * Toothpick module that makes any request for UpdateBookmarkUseCase, in a scope that installs it,
 * resolve to TvUpdateBookmarkUseCase.
 */
package app.bookmark.di;

import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase;

import com.obnomex.feature.bookmark.domain.tv.usecase.TvUpdateBookmarkUseCase;

import toothpick.config.Module;

public final class TvBookmarkModule extends Module {
    public TvBookmarkModule() {
        bind(UpdateBookmarkUseCase.class).to(TvUpdateBookmarkUseCase.class);
    }
}
