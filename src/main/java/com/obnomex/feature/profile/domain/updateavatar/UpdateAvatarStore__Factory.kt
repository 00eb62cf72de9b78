/*
 * Builds UpdateAvatarStore for Toothpick with no dependencies, placing it in the root scope and
 * flagging it as singleton-scoped to match its @Singleton annotation.
 */
package com.obnomex.feature.profile.domain.updateavatar

import toothpick.Factory
import toothpick.Scope

class UpdateAvatarStore__Factory : Factory<UpdateAvatarStore> {
  override fun createInstance(scope: Scope): UpdateAvatarStore {
    return UpdateAvatarStore(
        )
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Returning the root scope lets the single instance outlive any child scope that requested it.
    return scope.rootScope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }
}
