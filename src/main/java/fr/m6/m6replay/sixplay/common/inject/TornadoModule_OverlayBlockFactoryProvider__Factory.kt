/*
 * Creates TornadoModule.OverlayBlockFactoryProvider for Toothpick, resolving its three arguments
 * from the scope it is given. It is the only Factory here that looks up a named binding. All
 * annotation flags are false, leaving caching to TornadoModule's providesSingleton binding.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.configuration.OverlayFactory
import app.selector.SelectorFactoryFactory
import binder.TemplateBinder
import templates.TemplateFactoryFactory
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.OverlayBlockFactoryProvider.
 * @see TornadoModule.OverlayBlockFactoryProvider
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class `TornadoModule$OverlayBlockFactoryProvider__Factory` : Factory<TornadoModule.OverlayBlockFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.OverlayBlockFactoryProvider {
    return TornadoModule.OverlayBlockFactoryProvider(
    /* templateFactoryFactory = */ getTargetScope(scope).getInstance(TemplateFactoryFactory::class.java, OverlayFactory::class.java.name)
    ,
    /* selectorFactoryFactory = */ getTargetScope(scope).getInstance(SelectorFactoryFactory::class.java)
    ,
    /* templateBinder = */ getTargetScope(scope).getInstance(TemplateBinder::class.java) as TemplateBinder<Item>
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
