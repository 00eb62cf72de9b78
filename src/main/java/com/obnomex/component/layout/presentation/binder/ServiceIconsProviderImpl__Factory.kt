/*
 * Toothpick factory for ServiceIconsProviderImpl. It resolves the bundle config and both
 * format-specific providers in the root scope and keeps one instance there.
 */
package com.obnomex.component.layout.presentation.binder

import injection.BundleConfig
import toothpick.Factory
import toothpick.Scope

public class ServiceIconsProviderImpl__Factory : Factory<ServiceIconsProviderImpl> {
  /**
   * Resolving from the root scope lets this singleton share the root-scoped SVG provider with
   * every other user.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.rootScope

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "USELESS_CAST"])
  override
      fun createInstance(scope: Scope): ServiceIconsProviderImpl = getTargetScope(scope).run {
      // The arguments are named, so a change in the order of the constructor parameters does not
      // change which dependency goes where.
      ServiceIconsProviderImpl(bundleConfig = getInstance(injection.BundleConfig::class.java) as BundleConfig, pngServiceIconsProviderImpl = getInstance(PNGServiceIconsProviderImpl::class.java) as PNGServiceIconsProviderImpl, svgServiceIconsProviderImpl = getInstance(SVGServiceIconsProviderImpl::class.java) as SVGServiceIconsProviderImpl)
      }

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
