/*
 * Toothpick factory that builds GetDeviceVolumeUseCase from the Context bound in the requesting
 * scope. Every flag is false, so the binding is unscoped.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class GetDeviceVolumeUseCase__Factory : Factory<GetDeviceVolumeUseCase> {
  override fun createInstance(scope: Scope): GetDeviceVolumeUseCase {
    val targetScope = getTargetScope(scope)
    // The use case reads the audio service from this Context in its constructor, so the Context
    // must be bound before the first request.
    val context = targetScope.getInstance(Context::class.java)
    return GetDeviceVolumeUseCase(context)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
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
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
