/*
 * Toothpick factory for DidomiConsentChecker, whose @Inject constructor takes no arguments.
 */
package com.obnomex.plugin.consent.didomi.presentation

import toothpick.Factory
import toothpick.Scope

class DidomiConsentChecker__Factory : Factory<DidomiConsentChecker> {
  /**
   * With no dependencies the scope is never consulted, and each call returns a new checker.
   */
  override fun createInstance(scope: Scope): DidomiConsentChecker {
    val instance = DidomiConsentChecker(
        )
    return instance
  }

  /**
   * All five flags are false, so the checker is neither a singleton nor releasable, and no scope
   * annotation pins it to a particular scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the requested scope as it is.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
