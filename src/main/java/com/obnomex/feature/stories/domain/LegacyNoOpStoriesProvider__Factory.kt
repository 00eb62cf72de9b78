/*
 * Toothpick factory that creates LegacyNoOpStoriesProvider without any scope lookups, since its
 * constructor takes no arguments. All annotation flags are false, and getTargetScope returns the
 * caller's scope.
 */
package com.obnomex.feature.stories.domain

import toothpick.Factory
import toothpick.Scope

class LegacyNoOpStoriesProvider__Factory : Factory<LegacyNoOpStoriesProvider> {

  override fun createInstance(scope: Scope): LegacyNoOpStoriesProvider {
    return LegacyNoOpStoriesProvider()
  }

  override fun hasScopeAnnotation(): Boolean =  false

  override fun hasProvidesSingletonAnnotation(): Boolean =  false

  override fun hasSingletonAnnotation(): Boolean =  false

  override fun hasReleasableAnnotation(): Boolean =  false

  override fun hasProvidesReleasableAnnotation(): Boolean =  false

  override fun getTargetScope(scope: Scope) = scope
}
