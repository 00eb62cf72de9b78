/*
 * Builds GetRemoteAppLaunchUseCase in the requesting scope. It resolves the remote data source,
 * the config version use case and the dispatcher provider by type, in the order the constructor
 * declares them.
 */
package com.obnomex.component.config.domain.applaunch.usecase

import app.common.marker.AppLaunchRemoteDataSource
import com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

internal class GetRemoteAppLaunchUseCase__Factory : Factory<GetRemoteAppLaunchUseCase> {
  override fun createInstance(scope: Scope): GetRemoteAppLaunchUseCase {
    val targetScope = getTargetScope(scope)
    return GetRemoteAppLaunchUseCase(targetScope.getInstance(AppLaunchRemoteDataSource::class.java), targetScope.getInstance(GetConfigVersionUseCase::class.java), targetScope.getInstance(DispatcherProvider::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All annotation flags are false, matching the unannotated use case class.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

}
