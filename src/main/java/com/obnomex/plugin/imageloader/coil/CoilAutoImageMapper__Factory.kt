/*
 * Toothpick factory that creates CoilAutoImageMapper with no dependencies in the root scope,
 * flagged as scoped and singleton so one shared instance is kept there.
 */
package com.obnomex.plugin.imageloader.coil

import toothpick.Factory
import toothpick.Scope

class CoilAutoImageMapper__Factory : Factory<CoilAutoImageMapper> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): CoilAutoImageMapper {
    return CoilAutoImageMapper()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
