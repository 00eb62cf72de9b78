/*
 * Toothpick factory that builds ProfileListFragment with its no-arg constructor and then fills its
 * injected fields.
 */
package com.obnomex.feature.profile.presentation.list

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class ProfileListFragment__Factory : Factory<ProfileListFragment> {
  /**
   * Created once per factory and reused for every fragment this factory creates.
   */
  private val memberInjector: MemberInjector<ProfileListFragment> =
      ProfileListFragment__MemberInjector()

  override fun createInstance(scope: Scope): ProfileListFragment {
    val targetScope = this.getTargetScope(scope)
    // Injection runs after construction, so injected fields such as itemBinder are not set while
    // the constructor runs.
    return ProfileListFragment().apply{ memberInjector.inject(this, targetScope) }
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
