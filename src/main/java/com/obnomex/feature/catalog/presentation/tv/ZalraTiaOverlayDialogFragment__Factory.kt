/*
 * Creates ZalraTiaOverlayDialogFragment with its no-argument constructor and then has the member
 * injector fill its fields from the target scope, so callers receive an injected fragment. The
 * injector is created once per factory and reused for every instance. All annotation flags are
 * false, and the target scope is the scope passed in.
 */
package com.obnomex.feature.catalog.presentation.tv

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class ZalraTiaOverlayDialogFragment__Factory : Factory<ZalraTiaOverlayDialogFragment> {
  private val memberInjector: MemberInjector<ZalraTiaOverlayDialogFragment> = ZalraTiaOverlayDialogFragment__MemberInjector()

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ZalraTiaOverlayDialogFragment {
    val scope = getTargetScope(scope)
    val zalraTiaOverlayDialogFragment = ZalraTiaOverlayDialogFragment()
    // Injection has to follow construction and happen before the fragment is returned, or its
    // injected fields would still be unset.
    memberInjector.inject(zalraTiaOverlayDialogFragment, scope)
    return zalraTiaOverlayDialogFragment
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
