/*
 * Toothpick factory that builds DalviTraAdRequesterRepositoryImpl, taking its data source and
 * macro replacer from the given scope. Every annotation flag returns false, so the binding is
 * unscoped. Each createInstance call constructs a new repository, and each repository has its own
 * response cache.
 */
package com.obnomex.feature.dalvitra.data.repository

import com.obnomex.feature.dalvitra.data.datasource.DalviTraDataSource
import com.obnomex.feature.dalvitra.domain.macro.MacroReplacer
import toothpick.Factory
import toothpick.Scope

class DalviTraAdRequesterRepositoryImpl__Factory : Factory<DalviTraAdRequesterRepositoryImpl> {
  override fun createInstance(scope: Scope): DalviTraAdRequesterRepositoryImpl {
    val restrictedScope = getTargetScope(scope)
    val param1 = restrictedScope.getInstance(DalviTraDataSource::class.java) as DalviTraDataSource
    val param2 = restrictedScope.getInstance(MacroReplacer::class.java) as MacroReplacer
    return DalviTraAdRequesterRepositoryImpl(param1, param2)
  }

  /**
   * Returning the scope unchanged means dependencies resolve from whichever scope made the
   * request.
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
