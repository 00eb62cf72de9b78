/*
 * Toothpick factory that builds ZalraTiaFragmentFactory by resolving LayoutConfig from the target
 * scope. All annotation flags are false and getTargetScope returns the scope as is, so each call
 * creates a new instance in the caller's scope.
 */
package com.obnomex.feature.catalog.presentation.tv

import com.obnomex.component.layout.presentation.configuration.LayoutConfig

import toothpick.Factory
import toothpick.Scope

class ZalraTiaFragmentFactory__Factory : Factory<ZalraTiaFragmentFactory> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ZalraTiaFragmentFactory {
    val scope = getTargetScope(scope)
    return ZalraTiaFragmentFactory(scope.getInstance(LayoutConfig::class.java) as LayoutConfig)
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
