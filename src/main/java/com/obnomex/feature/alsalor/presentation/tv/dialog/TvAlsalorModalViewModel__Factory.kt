/*
 * Creates a TvAlsalorModalViewModel for Toothpick by resolving its six dependencies from the
 * requesting scope and passing them in constructor order. The view model builds its whole dialog
 * state in init, so a failed cast or a config error raised there surfaces from this createInstance
 * call. Every flag returns false, so each request yields a new view model with freshly built
 * state.
 */
package com.obnomex.feature.alsalor.presentation.tv.dialog

import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.feature.alsalor.domain.provider.config.AlsalorConfigResourceProvider
import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider

class TvAlsalorModalViewModel__Factory : Factory<TvAlsalorModalViewModel> {
  override fun createInstance(scope: Scope): TvAlsalorModalViewModel {
    val targetScope = getTargetScope(scope)
    // Each getInstance result is cast to its declared type, and the fully qualified class literals
    // name the same types as the imports.
    val dispatcherProvider = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as DispatcherProvider
    val userSupplier = targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java) as UserSupplier
    val canUserAccessToContentUseCase = targetScope.getInstance(com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase::class.java) as CanUserAccessToContentUseCase
    val flashMessageConsumer = targetScope.getInstance(com.obnomex.component.flashmessage.FlashMessageConsumer::class.java) as FlashMessageConsumer
    // This must resolve to a CalvaVelStringsResourceProvider, and the next lookup to a provider
    // holding a ConfigImpl, or the view model's init throws.
    val alsalorStringsResource = targetScope.getInstance(com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider::class.java) as UpsellTvStringsProvider
    val alsalorConfigResourceProvider = targetScope.getInstance(com.obnomex.feature.alsalor.domain.provider.config.AlsalorConfigResourceProvider::class.java) as AlsalorConfigResourceProvider
    // The arguments are passed by position, so their order must match the constructor's parameter
    // order.
    return TvAlsalorModalViewModel(
    		dispatcherProvider,
    		userSupplier,
    		canUserAccessToContentUseCase,
    		flashMessageConsumer,
    		alsalorStringsResource,
    		alsalorConfigResourceProvider
    )
  }
  /**
   * Returning the given scope means dependencies come from whichever scope makes the request, not
   * from a fixed one.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
