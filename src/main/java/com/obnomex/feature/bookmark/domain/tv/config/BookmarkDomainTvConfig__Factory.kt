/*
 * Toothpick factory that builds BookmarkDomainTvConfig by resolving Config from the scope it is
 * given. getTargetScope returns that same scope, and every annotation query answers false, so the
 * instance is not marked as a singleton, scoped or releasable. createInstance constructs a new
 * object on each call.
 */
package com.obnomex.feature.bookmark.domain.tv.config

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class BookmarkDomainTvConfig__Factory : Factory<BookmarkDomainTvConfig> {
  override fun createInstance(scope: Scope): BookmarkDomainTvConfig {
    val targetScope = getTargetScope(scope)
    val bookmarkDomainTvConfig = BookmarkDomainTvConfig(
        config = targetScope.getInstance(Config::class.java),
    )
    return bookmarkDomainTvConfig
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
