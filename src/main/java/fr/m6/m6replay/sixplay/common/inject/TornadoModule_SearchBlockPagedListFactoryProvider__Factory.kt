/*
 * Creates SearchBlockPagedListFactoryProvider for Toothpick, taking GetSearchBlockItemsUseCase
 * from the scope passed in. Each call returns a new provider. Keeping one per scope and serving it
 * under the SearchBlockPagedListFactory name are both done by the TornadoModule binding.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.feature.search.domain.usecase.GetSearchBlockItemsUseCase
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.SearchBlockPagedListFactoryProvider.
 * @see TornadoModule.SearchBlockPagedListFactoryProvider
 */
@Suppress("ClassName")
class `TornadoModule$SearchBlockPagedListFactoryProvider__Factory` : Factory<TornadoModule.SearchBlockPagedListFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.SearchBlockPagedListFactoryProvider {
    return TornadoModule.SearchBlockPagedListFactoryProvider(
    /* getBlockItemsUseCase = */ getTargetScope(scope).getInstance(GetSearchBlockItemsUseCase::class.java)
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
