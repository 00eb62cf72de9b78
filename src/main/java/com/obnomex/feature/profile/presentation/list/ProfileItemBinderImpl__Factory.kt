/*
 * Toothpick factory that builds a new ProfileItemBinderImpl each time from the scope's Context.
 */
package com.obnomex.feature.profile.presentation.list

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ProfileItemBinderImpl__Factory : Factory<ProfileItemBinderImpl> {

  override fun createInstance(scope: Scope): ProfileItemBinderImpl {
    val targetScope = this.getTargetScope(scope)
    // Context must be bound in the scope, and the cast assumes the bound object is a Context.
    val param1: Context = targetScope.getInstance(Context::class.java) as Context
    return ProfileItemBinderImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * No scope, singleton or releasable marker is set, so no instance is kept between requests.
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
