/*
 * Creates NoOpStoriesProvider directly and ignores the scope, because the class has no
 * dependencies. Every annotation flag is false, and the target scope is the one passed in.
 */
package com.obnomex.feature.stories.domain

import toothpick.Factory
import toothpick.Scope

class NoOpStoriesProvider__Factory : Factory<NoOpStoriesProvider> {

  override fun createInstance(scope: Scope): NoOpStoriesProvider {
    return NoOpStoriesProvider()
  }

  override fun hasScopeAnnotation(): Boolean =  false

  override fun hasProvidesSingletonAnnotation(): Boolean =  false

  override fun hasSingletonAnnotation(): Boolean =  false

  override fun hasReleasableAnnotation(): Boolean =  false

  override fun hasProvidesReleasableAnnotation(): Boolean =  false

  override fun getTargetScope(scope: Scope) = scope
}
