/*
 * Toothpick factory that builds SVGServiceIconsProviderImpl from the DispatcherProvider and
 * BundleConfig instances resolved in the root scope.
 */
package com.obnomex.component.layout.presentation.binder

import com.obnomex.utils.coroutines.DispatcherProvider
import injection.BundleConfig
import toothpick.Factory
import toothpick.Scope

public class SVGServiceIconsProviderImpl__Factory : Factory<SVGServiceIconsProviderImpl> {
  /**
   * The factory resolves against the root scope whatever scope asks for it, so every child scope
   * gets the same provider.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "USELESS_CAST"])
  override
      fun createInstance(scope: Scope): SVGServiceIconsProviderImpl = getTargetScope(scope).run {
      SVGServiceIconsProviderImpl(getInstance(DispatcherProvider::class.java) as DispatcherProvider, getInstance(injection.BundleConfig::class.java) as BundleConfig)
      }

  /**
   * Because this is true, Toothpick keeps the first created instance in the target scope and
   * reuses it.
   */
  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
