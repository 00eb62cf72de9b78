/*
 * Creates TemplateFactoryFactoryProvider for Toothpick. From the given scope it resolves the
 * ActionDescriptionFactory that the provider's three ViewHolderCreator registrations share. No
 * annotation flag is set, so building the main registry once per scope depends on the
 * providesSingleton binding in TornadoModule.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.tornado.tv.actionbinder.ActionDescriptionFactory
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.TemplateFactoryFactoryProvider.
 * @see TornadoModule.TemplateFactoryFactoryProvider
 */
@Suppress("ClassName")
class `TornadoModule$TemplateFactoryFactoryProvider__Factory` : Factory<TornadoModule.TemplateFactoryFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.TemplateFactoryFactoryProvider {
    return TornadoModule.TemplateFactoryFactoryProvider(
    /* actionDescriptionFactory = */ getTargetScope(scope).getInstance(ActionDescriptionFactory::class.java)
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
