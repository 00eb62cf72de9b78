/*
 * Builds GetLocalAppLaunchUseCase in the requesting scope from its local data source and
 * dispatcher provider, both resolved by type without qualifiers.
 */
package com.obnomex.component.config.domain.applaunch.usecase

import app.common.marker.AppLaunchLocalDataSource
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

internal class GetLocalAppLaunchUseCase__Factory : Factory<GetLocalAppLaunchUseCase> {
  override fun createInstance(scope: Scope): GetLocalAppLaunchUseCase {
    val targetScope = getTargetScope(scope)
    return GetLocalAppLaunchUseCase(targetScope.getInstance(AppLaunchLocalDataSource::class.java), targetScope.getInstance(DispatcherProvider::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false, so no scope or singleton annotation applies to the use case.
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
