/*
 * Creates SelectorFactoryFactoryProvider for Toothpick with no lookups, since its constructor
 * takes nothing. The flags all return false and the given scope is used unchanged, so the single
 * selector registry comes from TornadoModule's providesSingleton binding.
 */
package fr.m6.m6replay.sixplay.common.inject

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.SelectorFactoryFactoryProvider.
 * @see TornadoModule.SelectorFactoryFactoryProvider
 */
@Suppress("ClassName")
class `TornadoModule$SelectorFactoryFactoryProvider__Factory` : Factory<TornadoModule.SelectorFactoryFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.SelectorFactoryFactoryProvider {
    return TornadoModule.SelectorFactoryFactoryProvider(
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
