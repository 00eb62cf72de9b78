/*
 * Creates MosaicFragment instances for Toothpick: a fresh fragment is built with the no-argument
 * constructor, then the member injector fills its injected fields from the given scope. Every
 * annotation query returns false, so the fragment is treated as unscoped and each request builds a
 * new one.
 */
package com.obnomex.shared.tv.feature.grid

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class MosaicFragment__Factory : Factory<com.obnomex.shared.tv.feature.grid.MosaicFragment> {
  private val memberInjector: MemberInjector<MosaicFragment>

  init {
    memberInjector = MosaicFragment__MemberInjector()
  }

  override fun createInstance(scope: Scope): MosaicFragment {
    val target = getTargetScope(scope)
    val mosaicFragment = MosaicFragment()
    memberInjector.inject(mosaicFragment, target)
    return mosaicFragment
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
