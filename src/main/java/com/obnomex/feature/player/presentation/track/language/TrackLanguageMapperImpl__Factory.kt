/*
 * Toothpick factory that builds TrackLanguageMapperImpl from a TrackLanguageResourcesProvider and
 * a Context looked up in the given scope. getTargetScope returns that scope unchanged. Every
 * annotation flag reports false, so Toothpick sees no scope, singleton or releasable marking on
 * the class.
 */
package com.obnomex.feature.player.presentation.track.language

import toothpick.Factory
import toothpick.Scope
import tracklanguage.TrackLanguageResourcesProvider

class TrackLanguageMapperImpl__Factory : Factory<TrackLanguageMapperImpl> {
  override fun createInstance(scope: Scope): TrackLanguageMapperImpl {
    val finalscope = getTargetScope(scope)
    val resourcesProvider =
        finalscope.getInstance(TrackLanguageResourcesProvider::class.java) as TrackLanguageResourcesProvider
    val context = finalscope.getInstance(android.content.Context::class.java) as android.content.Context
    return TrackLanguageMapperImpl(resourcesProvider, context)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false
}
