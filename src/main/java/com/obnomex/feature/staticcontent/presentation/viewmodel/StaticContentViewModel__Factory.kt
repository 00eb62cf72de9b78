/*
 * Toothpick factory that builds StaticContentViewModel by taking its three dependencies from the
 * scope, in constructor order, and casting each one. Every annotation flag returns false, so no
 * scope holds or releases the instance. getTargetScope returns the scope it is given, so lookups
 * run in the requesting scope.
 */
package com.obnomex.feature.staticcontent.presentation.viewmodel

import deeplink.DeepLinkResolver as DeepLinkMatcher
import com.obnomex.utils.coroutines.DispatcherProvider
import staticcontent.GetStaticContentUseCase
import toothpick.Factory
import toothpick.Scope

class StaticContentViewModel__Factory : Factory<StaticContentViewModel> {

  override fun createInstance(scope: Scope): StaticContentViewModel {
    val targetScope = getTargetScope(scope)
    return StaticContentViewModel(
      targetScope.getInstance(GetStaticContentUseCase::class.java) as GetStaticContentUseCase,
      targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider,
      targetScope.getInstance(DeepLinkMatcher::class.java) as DeepLinkMatcher
    )
  }

  /**
   * With no scope or singleton flags set, Toothpick creates a new ViewModel on each request
   * instead of caching one.
   */
  override fun hasScopeAnnotation(): Boolean =  false

  override fun hasProvidesSingletonAnnotation(): Boolean =  false

  override fun hasSingletonAnnotation(): Boolean =  false

  override fun hasReleasableAnnotation(): Boolean =  false

  override fun hasProvidesReleasableAnnotation(): Boolean =  false

  override fun getTargetScope(scope: Scope) = scope
}
