/*
 * Creates OverlayTemplateFactoryFactoryProvider for Toothpick. The provider has no constructor
 * parameters, so createInstance resolves nothing from the scope. getTargetScope returns the given
 * scope and every annotation flag is false, so caching is left to the providesSingleton binding in
 * TornadoModule.
 */
package fr.m6.m6replay.sixplay.common.inject

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.OverlayTemplateFactoryFactoryProvider.
 * @see TornadoModule.OverlayTemplateFactoryFactoryProvider
 */
@Suppress("ClassName")
class `TornadoModule$OverlayTemplateFactoryFactoryProvider__Factory` : Factory<TornadoModule.OverlayTemplateFactoryFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.OverlayTemplateFactoryFactoryProvider {
    return TornadoModule.OverlayTemplateFactoryFactoryProvider(
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
