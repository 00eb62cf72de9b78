/*
 * Toothpick factory that builds NextDiffusionFormatter by fetching its single TimeRepository
 * dependency from the requesting scope; all annotation flags are false, because the class carries
 * no scope, singleton or releasable annotation.
 */
package com.obnomex.component.time

import com.obnomex.component.time.api.TimeRepository as Marker
import toothpick.Factory
import toothpick.Scope

class NextDiffusionFormatter__Factory : Factory<NextDiffusionFormatter> {
  override fun createInstance(scope: Scope): NextDiffusionFormatter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Marker::class.java)
    return NextDiffusionFormatter(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
