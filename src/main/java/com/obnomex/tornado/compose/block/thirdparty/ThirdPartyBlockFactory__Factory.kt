/*
 * Builds ThirdPartyBlockFactory for the Toothpick injector by resolving its
 * ThirdPartyContentFactory from the scope it is given.
 */
package com.obnomex.tornado.compose.block.thirdparty

import toothpick.Factory
import toothpick.Scope

class ThirdPartyBlockFactory__Factory : Factory<ThirdPartyBlockFactory> {
  override fun createInstance(scope: Scope) : ThirdPartyBlockFactory {
    val factory = ThirdPartyBlockFactory(
        (getTargetScope(scope).getInstance(ThirdPartyContentFactory::class.java)) as ThirdPartyContentFactory
    )
    return factory
  }

  /**
   * The dependency is looked up in the same scope that was passed in.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * Every annotation flag returns false, so Toothpick keeps no singleton or releasable binding for
   * this class.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
