/*
 * Toothpick factory for TrackLanguageResourcesProviderImpl: createInstance takes the Context bound
 * in the given scope and passes it to the constructor. All five annotation checks return false, so
 * the class is unscoped, not a singleton and not releasable.
 */
package com.obnomex.feature.player.presentation.track.language

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class TrackLanguageResourcesProviderImpl__Factory : Factory<TrackLanguageResourcesProviderImpl> {
  override fun createInstance(scope: Scope): TrackLanguageResourcesProviderImpl {
    // getTargetScope hands back the scope it receives.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return TrackLanguageResourcesProviderImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
