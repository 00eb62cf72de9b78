/*
 * Builds MosaicNavigationEntryBinder for Toothpick by constructor injection: the icons provider
 * and the dispatcher provider are fetched from the given scope and passed in. Every annotation
 * query returns false, so the binder is treated as unscoped, and each request makes a new binder
 * with its own coroutine scope and job map.
 */
package com.obnomex.shared.tv.feature.grid

import toothpick.Factory
import toothpick.Scope

class MosaicNavigationEntryBinder__Factory : Factory<com.obnomex.shared.tv.feature.grid.MosaicNavigationEntryBinder> {
  override fun createInstance(scope: Scope): MosaicNavigationEntryBinder {
    val target = getTargetScope(scope)
    return MosaicNavigationEntryBinder(
            target.getInstance(com.obnomex.tornado.tv.drawable.FocusableIconsProvider::class.java) as com.obnomex.tornado.tv.drawable.FocusableIconsProvider,
            target.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
        )
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
