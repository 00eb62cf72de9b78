/*
 * Toothpick factory that builds LBannerAdRequesterRepositoryImpl from the DalviTraDataSource bound
 * in the requesting scope.
 */
package com.obnomex.feature.dalvitra.data.repository

import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import toothpick.Factory
import toothpick.Scope

class LBannerAdRequesterRepositoryImpl__Factory : Factory<LBannerAdRequesterRepositoryImpl> {
  override fun createInstance(scope: Scope): LBannerAdRequesterRepositoryImpl {
    val restrictedScope = getTargetScope(scope)
    val param1 = restrictedScope.getInstance(DalviTraDataSource::class.java) as DalviTraDataSource
    return LBannerAdRequesterRepositoryImpl(param1)
  }

  /**
   * The target scope is the caller's own scope. With every annotation flag false, no scoping or
   * singleton caching applies, so each createInstance call returns a new repository.
   */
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
