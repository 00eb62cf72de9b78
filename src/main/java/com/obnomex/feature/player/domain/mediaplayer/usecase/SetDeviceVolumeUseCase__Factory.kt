/*
 * Builds SetDeviceVolumeUseCase for Toothpick by fetching its one Context dependency from the
 * requesting scope, which getTargetScope returns unchanged. Every annotation query answers false,
 * so the class is treated as unscoped, not singleton and not releasable.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class SetDeviceVolumeUseCase__Factory : Factory<SetDeviceVolumeUseCase> {
  override fun createInstance(scope: Scope): SetDeviceVolumeUseCase {
    val scopeInstanceB = getTargetScope(scope)
    // The Context has to be bound in the scope; the constructor then uses it to fetch the
    // AudioManager.
    return SetDeviceVolumeUseCase(scopeInstanceB.getInstance(Context::class.java) as Context)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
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
}
