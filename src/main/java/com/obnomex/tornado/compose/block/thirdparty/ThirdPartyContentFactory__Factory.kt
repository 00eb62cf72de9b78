/*
 * Builds ThirdPartyContentFactory for the Toothpick injector by resolving its StoriesProvider from
 * the scope passed to createInstance.
 */
package com.obnomex.tornado.compose.block.thirdparty

import com.obnomex.feature.stories.domain.StoriesProvider
import toothpick.Factory
import toothpick.Scope

class ThirdPartyContentFactory__Factory : Factory<ThirdPartyContentFactory> {
  override fun createInstance(scope: Scope) : ThirdPartyContentFactory {
    val factory = ThirdPartyContentFactory(
        (getTargetScope(scope).getInstance(StoriesProvider::class.java)) as StoriesProvider
    )
    return factory
  }

  /**
   * The StoriesProvider is looked up in the passed scope itself.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * All five flags return false, so this binding carries no singleton, scope or releasable marking
   * in Toothpick.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
