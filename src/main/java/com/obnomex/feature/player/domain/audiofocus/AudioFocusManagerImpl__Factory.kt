/*
 * Toothpick factory that builds AudioFocusManagerImpl in the root scope with Context taken from
 * there; the scope and singleton flags are true, so one instance is shared by every scope below
 * the root.
 */
package com.obnomex.feature.player.domain.audiofocus

import android.content.Context


import toothpick.Factory
import toothpick.Scope

public class AudioFocusManagerImpl__Factory : Factory<AudioFocusManagerImpl> {
  /**
   * Root scope, so Context must be bound at the root and the singleton outlives child scopes.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  public override fun createInstance(scope: Scope): AudioFocusManagerImpl {
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(Context::class.java)
    return AudioFocusManagerImpl(parentScopeInstance0)
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return true
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
