/*
 * Toothpick factory that builds a GigyaAccountParser and never reads the scope passed to
 * createInstance.
 */
package com.obnomex.plugin.gigya.manager

import toothpick.Factory
import toothpick.Scope

/**
 * No dependencies; unscoped, so each injection gets a new parser.
 */
class GigyaAccountParser__Factory : Factory<GigyaAccountParser> {
  override fun createInstance(scope: Scope): GigyaAccountParser {
    return GigyaAccountParser()
  }

  /**
   * Returns the requested scope unchanged; all five flags below are false, so the parser is
   * neither a singleton nor releasable.
   */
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
