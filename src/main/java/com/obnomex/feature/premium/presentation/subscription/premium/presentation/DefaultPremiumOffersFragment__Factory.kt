/*
 * Builds DefaultPremiumOffersFragment for Toothpick in two steps: it calls the no-argument
 * constructor, then fills the injected fields through the member injector, using the same scope it
 * was asked from. Every annotation flag returns false, so Toothpick does not treat the binding as
 * a singleton.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.presentation

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class DefaultPremiumOffersFragment__Factory : Factory<DefaultPremiumOffersFragment> {

  private val memberInjector: MemberInjector<DefaultPremiumOffersFragment> = DefaultPremiumOffersFragment__MemberInjector()

  override fun createInstance(scope: Scope): DefaultPremiumOffersFragment {
    val targetScope = getTargetScope(scope)
    val instance = DefaultPremiumOffersFragment()
    // Fields are injected before the instance is returned, so callers never get a fragment with
    // unset dependencies.
    memberInjector.inject(instance, targetScope)
    return instance
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
