/*
 * Toothpick factory for DeepLinkToNavigationRequestUseCase. It resolves the navigation-context
 * provider and the pending QR-code params consumer from the calling scope and passes them to the
 * constructor in that order. Every annotation flag is false, so a new use case is built on each
 * request.
 */
package com.obnomex.shared.common.feature.home.usecase

import app.pairing2.PendingQrCodeScannedParamsStoreConsumer
import app.navigation2.NavigationContextProvider as NavigationContextSupplier
import toothpick.Factory
import toothpick.Scope

class DeepLinkToNavigationRequestUseCase__Factory : Factory<DeepLinkToNavigationRequestUseCase> {
  override fun createInstance(scope: Scope): DeepLinkToNavigationRequestUseCase {
    val targetScope = getTargetScope(scope)
    // NavigationContextSupplier is an import alias, so the lookup key is the
    // NavigationContextProvider class.
    val navigationContextSupplier = targetScope.getInstance(NavigationContextSupplier::class.java) as NavigationContextSupplier
    val qrCodeScannedParamsStore = targetScope.getInstance(PendingQrCodeScannedParamsStoreConsumer::class.java) as PendingQrCodeScannedParamsStoreConsumer
    return DeepLinkToNavigationRequestUseCase(navigationContextSupplier, qrCodeScannedParamsStore)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
