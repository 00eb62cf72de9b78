/*
 * Builds BookmarkUrlProviderImpl for Toothpick: createInstance resolves Config from the scope it
 * is given and passes it to the constructor, so each call constructs a new instance.
 */
package com.obnomex.feature.bookmark.presentation

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

public class BookmarkUrlProviderImpl__Factory : Factory<BookmarkUrlProviderImpl> {
  public override fun createInstance(scope: Scope): BookmarkUrlProviderImpl {
    val targetScope = getTargetScope(scope)
    val parentScope0 = targetScope
    val param0 = parentScope0.getInstance(Config::class.java) as Config
    return BookmarkUrlProviderImpl(
      config = param0
    )
  }

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Returning the scope unchanged means Config is looked up wherever the request is made, and no
   * annotation flag asks for singleton or releasable handling.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
