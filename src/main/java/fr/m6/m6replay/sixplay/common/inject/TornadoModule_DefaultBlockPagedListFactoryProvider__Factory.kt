/*
 * Builds DefaultBlockPagedListFactoryProvider for Toothpick with a
 * LegacyDefaultGetBlockItemsUseCase resolved from the scope it is given. Each call constructs a
 * new provider. The singleton() binding in TornadoModule is what keeps one provider per scope.
 */
package fr.m6.m6replay.sixplay.common.inject

import com.obnomex.component.layout.domain.usecase.LegacyDefaultGetBlockItemsUseCase
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for TornadoModule.DefaultBlockPagedListFactoryProvider.
 * @see TornadoModule.DefaultBlockPagedListFactoryProvider
 */
@Suppress("ClassName")
class `TornadoModule$DefaultBlockPagedListFactoryProvider__Factory` : Factory<TornadoModule.DefaultBlockPagedListFactoryProvider> {
  override fun createInstance(scope: Scope): TornadoModule.DefaultBlockPagedListFactoryProvider {
    return TornadoModule.DefaultBlockPagedListFactoryProvider(
    /* getBlockItemsUseCase = */ getTargetScope(scope).getInstance(LegacyDefaultGetBlockItemsUseCase::class.java)
    
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
