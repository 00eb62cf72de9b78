/*
 * Lets Toothpick create TornadoModule.BlockAdapterFactoryProvider. createInstance looks up the
 * four constructor arguments in the scope returned by getTargetScope, which is the scope passed
 * in. The provider class carries no scope, singleton or releasable annotation, so every flag
 * returns false. How often the adapter is built is decided by the providesSingleton binding in
 * TornadoModule.
 */
package fr.m6.m6replay.sixplay.common.inject

import blockbinder.BlockBinder
import app.tv.blocks.BlockFactory
import com.obnomex.component.layout.domain.core.model.Block
import com.obnomex.component.layout.domain.core.model.Item
import binder.TemplateBinder
import templates.TemplateFactoryFactory
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.BlockAdapterFactoryProvider.
 * @see TornadoModule.BlockAdapterFactoryProvider
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class `TornadoModule$BlockAdapterFactoryProvider__Factory` : Factory<TornadoModule.BlockAdapterFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.BlockAdapterFactoryProvider {
    // Every lookup uses an unnamed binding, so the adapter gets the main BlockFactory and
    // TemplateFactoryFactory. TemplateBinder::class.java is a raw class literal, hence the cast to
    // TemplateBinder<Item>.
    return TornadoModule.BlockAdapterFactoryProvider(
    /* blockFactory = */ getTargetScope(scope).getInstance(BlockFactory::class.java) as BlockFactory
    ,
    /* blockBinder = */ getTargetScope(scope).getInstance(BlockBinder::class.java)
    ,
    /* templateFactoryFactory = */ getTargetScope(scope).getInstance(TemplateFactoryFactory::class.java)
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
