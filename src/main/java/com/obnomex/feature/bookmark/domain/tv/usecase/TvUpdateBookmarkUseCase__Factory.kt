/*
 * Toothpick factory that builds TvUpdateBookmarkUseCase from the scope it receives, resolving the
 * bookmark repository, the layout invalidation time reporter and EditBookmarkWatchNextUseCase.
 * getTargetScope returns its argument and every annotation flag is false, so a new use case is
 * constructed per call and nothing marks it for caching.
 */
package com.obnomex.feature.bookmark.domain.tv.usecase

import bookmark.BookmarkRepository

import app.time.LayoutInvalidationTimeReporter

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class TvUpdateBookmarkUseCase__Factory : Factory<TvUpdateBookmarkUseCase> {
  override fun createInstance(scope: Scope): TvUpdateBookmarkUseCase {
    val targetScope = getTargetScope(scope)
    val tvUpdateBookmarkUseCase = TvUpdateBookmarkUseCase(
        repository = targetScope.getInstance(BookmarkRepository::class.java),
        layoutInvalidationTimeReporter =
            targetScope.getInstance(LayoutInvalidationTimeReporter::class.java),
        editBookmarkWatchNextUseCase = targetScope.getInstance(EditBookmarkWatchNextUseCase::class.java),
    )
    return tvUpdateBookmarkUseCase
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
