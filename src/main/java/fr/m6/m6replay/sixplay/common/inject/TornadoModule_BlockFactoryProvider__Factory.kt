/*
 * Creates TornadoModule.BlockFactoryProvider for Toothpick, taking the template registry, the
 * selector registry and the template binder from the scope it is given. All annotation flags are
 * false, so keeping one built block factory per scope comes from the TornadoModule binding.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.component.layout.domain.core.model.Item
import app.selector.SelectorFactoryFactory
import binder.TemplateBinder
import templates.TemplateFactoryFactory
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.BlockFactoryProvider.
 * @see TornadoModule.BlockFactoryProvider
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class `TornadoModule$BlockFactoryProvider__Factory` : Factory<TornadoModule.BlockFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.BlockFactoryProvider {
    // The unnamed TemplateFactoryFactory lookup is what ties this provider to the 20-entry main
    // registry rather than the overlay one.
    return TornadoModule.BlockFactoryProvider(
    /* templateFactoryFactory = */ getTargetScope(scope).getInstance(TemplateFactoryFactory::class.java)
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
