/*
 * Builds OpenMeasurementManagerImpl for Toothpick. It fetches OpenMeasurementConfig from the scope
 * it is given and passes that to the constructor. The target scope is that same scope, and every
 * annotation query returns false. Toothpick therefore treats this binding as neither scoped,
 * singleton nor releasable, and each request goes through createInstance.
 */
package com.obnomex.plugin.openmeasurement

import toothpick.Factory
import toothpick.Scope

class OpenMeasurementManagerImpl__Factory : Factory<com.obnomex.plugin.openmeasurement.OpenMeasurementManagerImpl> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.openmeasurement.OpenMeasurementManagerImpl {
    val config = getTargetScope(scope).getInstance(com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig::class.java)
    return OpenMeasurementManagerImpl(config)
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
