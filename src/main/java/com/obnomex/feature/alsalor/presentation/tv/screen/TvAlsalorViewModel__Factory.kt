/*
 * Toothpick factory that builds a TvAlsalorViewModel by pulling each of its six constructor
 * dependencies from the scope it is given.
 */
package com.obnomex.feature.alsalor.presentation.tv.screen


import app.premium.alsalor.AlsalorQrCodeUrlBuilder
import toothpick.Factory
import toothpick.Scope

class TvAlsalorViewModel__Factory : Factory<TvAlsalorViewModel> {
  override fun createInstance(scope: Scope): TvAlsalorViewModel {
    val targetScope = getTargetScope(scope)
    // Arguments are passed by position, so their order must match the constructor's parameter
    // order; getInstance resolves each one by class from the target scope.
    return TvAlsalorViewModel(
        targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java),
        targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java),
        targetScope.getInstance(com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase::class.java),
        targetScope.getInstance(com.obnomex.component.flashmessage.FlashMessageConsumer::class.java),
        targetScope.getInstance(com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider::class.java),
        targetScope.getInstance(app.premium.alsalor.AlsalorQrCodeUrlBuilder::class.java))
  }

  /**
   * Returns the passed scope unchanged, so dependencies are looked up in whichever scope asked for
   * the view model.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All annotation flags are false, so the instance is neither bound to a scope nor cached. Every
   * injection creates a new TvAlsalorViewModel.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
