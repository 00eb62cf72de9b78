/*
 * Tells Toothpick how to build NoOpAlternativePairingMenuPan: createInstance calls the no-argument
 * constructor without reading the scope, and every annotation flag reports false, so no scope,
 * singleton or releasable handling is declared.
 */
package com.obnomex.feature.pairing.presentation.alternativepairing

import toothpick.Factory
import toothpick.Scope

class NoOpAlternativePairingMenuPan__Factory : Factory<NoOpAlternativePairingMenuPan> {


  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): NoOpAlternativePairingMenuPan {
        val noOpAlternativePairingMenuPan = NoOpAlternativePairingMenuPan()
        //nothing to inject
        return noOpAlternativePairingMenuPan
      }

  /**
   * Builds in the requesting scope itself rather than in any other scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

}
