/*
 * Toothpick factory that assembles EditBookmarkWatchNextUseCase from four dependencies, each
 * pulled from the scope passed in: the TV bookmark config and the add, delete and lookup
 * watch-next use cases. The scope is used as is, and all annotation flags are false, so nothing
 * here marks the result as singleton, scoped or releasable.
 */
package com.obnomex.feature.bookmark.domain.tv.usecase

import com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase
import com.obnomex.feature.bookmark.domain.tv.config.BookmarkDomainTvConfig

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditBookmarkWatchNextUseCase__Factory : Factory<EditBookmarkWatchNextUseCase> {
  override fun createInstance(scope: Scope): EditBookmarkWatchNextUseCase {
    val targetScope = getTargetScope(scope)
    // Arguments are passed by name, so bookmarkDomainTveConfig must match the constructor
    // parameter exactly.
    val editBookmarkWatchNextUseCase = EditBookmarkWatchNextUseCase(
        bookmarkDomainTveConfig = targetScope.getInstance(BookmarkDomainTvConfig::class.java),
        addToWatchNextUseCase = targetScope.getInstance(AddToWatchNextUseCase::class.java),
        deleteFromWatchNextUseCase =
            targetScope.getInstance(DeleteFromWatchNextUseCase::class.java),
        getWatchNextProgramFromInternalProviderIdUseCase =
            targetScope.getInstance(GetWatchNextProgramFromInternalProviderIdUseCase::class.java),
    )
    return editBookmarkWatchNextUseCase
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
