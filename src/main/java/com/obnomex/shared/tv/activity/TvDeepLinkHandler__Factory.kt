/*
 * Builds a TvDeepLinkHandler for Toothpick by resolving a UriLauncher and an
 * IsInitializationRequiredForUrlUseCase from the requesting scope and passing them, in that order,
 * to the constructor.
 */
package com.obnomex.shared.tv.activity

import com.obnomex.component.deeplink.domain.usecase.IsInitializationRequiredForUrlUseCase
import com.obnomex.component.urilauncher.UriLauncher
import toothpick.Factory
import toothpick.Scope

public class TvDeepLinkHandler__Factory : Factory<TvDeepLinkHandler> {
  public override fun createInstance(scope: Scope): TvDeepLinkHandler {
    // Both dependencies come from the scope returned by getTargetScope, which is the caller's own
    // scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UriLauncher::class.java)
    val param2 = targetScope.getInstance(IsInitializationRequiredForUrlUseCase::class.java)
    return TvDeepLinkHandler(param1, param2)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every annotation flag is false, so the factory requests no caching and each unscoped lookup
   * yields a new handler.
   */
  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
