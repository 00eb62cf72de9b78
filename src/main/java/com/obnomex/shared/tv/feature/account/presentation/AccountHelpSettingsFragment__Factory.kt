/*
 * Builds AccountHelpSettingsFragment for Toothpick by calling the no-argument constructor, then
 * having the member injector fill the fragment's injected fields from the same scope it was asked
 * on. Every annotation query answers false, so the fragment is not cached and each request gets a
 * new one.
 */
package com.obnomex.shared.tv.feature.account.presentation

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class AccountHelpSettingsFragment__Factory : Factory<AccountHelpSettingsFragment> {
  private val memberInjector: MemberInjector<AccountHelpSettingsFragment> = AccountHelpSettingsFragment__MemberInjector()

  override fun createInstance(scope: Scope): AccountHelpSettingsFragment {
    val targetScope = getTargetScope(scope)
    val instance:AccountHelpSettingsFragment = AccountHelpSettingsFragment()
    memberInjector.inject(instance, targetScope)
    return instance
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
