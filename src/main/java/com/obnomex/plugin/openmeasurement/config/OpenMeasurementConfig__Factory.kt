/*
 * Builds OpenMeasurementConfig for Toothpick. It gets Config from the scope it is given and passes
 * it to the constructor. getTargetScope returns that same scope, and every annotation query
 * returns false. Toothpick therefore treats this binding as unscoped and neither singleton nor
 * releasable, and each request goes through createInstance.
 */
package com.obnomex.plugin.openmeasurement.config

import toothpick.Factory
import toothpick.Scope

class OpenMeasurementConfig__Factory : Factory<com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig {
    val config = getTargetScope(scope).getInstance(com.obnomex.component.config.domain.Config::class.java)
    return OpenMeasurementConfig(config)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
