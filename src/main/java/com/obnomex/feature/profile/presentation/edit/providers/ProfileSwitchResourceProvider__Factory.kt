/*
 * Toothpick factory that builds a new ProfileSwitchResourceProvider from the Context bound in the
 * requesting scope.
 */
package com.obnomex.feature.profile.presentation.edit.providers

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileSwitchResourceProvider__Factory : Factory<ProfileSwitchResourceProvider> {

  override fun createInstance(scope: Scope): ProfileSwitchResourceProvider {
    val targetScope = this.getTargetScope(scope)
    // Context is looked up by its class key, so the scope must bind one or this lookup fails.
    val param1: Context = targetScope.getInstance(Context::class.java) as Context
    return ProfileSwitchResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With all five flags false, Toothpick caches nothing and calls createInstance on each request.
   */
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
