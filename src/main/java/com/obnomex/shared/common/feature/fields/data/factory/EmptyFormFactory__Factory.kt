/*
 * Toothpick factory that calls EmptyFormFactory's no-argument constructor on every request,
 * without reading the scope.
 */
package com.obnomex.shared.common.feature.fields.data.factory

import toothpick.Factory
import toothpick.Scope

/**
 * EmptyFormFactory has no dependencies; FormDataModule's singleton binding keeps the one instance.
 */
class EmptyFormFactory__Factory : Factory<EmptyFormFactory> {
  /**
   * This factory holds no instance, so any reuse has to come from outside it.
   */
  override fun createInstance(scope: Scope): EmptyFormFactory = EmptyFormFactory()

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag in this factory is false.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
