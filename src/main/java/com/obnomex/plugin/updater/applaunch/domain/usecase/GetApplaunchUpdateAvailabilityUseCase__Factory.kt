/*
 * Builds GetApplaunchUpdateAvailabilityUseCase for Toothpick by resolving three dependencies from
 * the requesting scope and passing them to the constructor. Every flag method returns false, so
 * the class receives no scope, singleton or releasable handling.
 */
package com.obnomex.plugin.updater.applaunch.domain.usecase

import app.updater2.GetAppVersionCodeUseCase
import app.updater2.GetOSVersionCodeUseCase
import applaunch.GetApplaunchUpdaterConfigUseCase

import toothpick.Factory
import toothpick.Scope

class GetApplaunchUpdateAvailabilityUseCase__Factory : Factory<GetApplaunchUpdateAvailabilityUseCase> {
  override fun createInstance(scope: Scope): GetApplaunchUpdateAvailabilityUseCase {
    val targetScope = getTargetScope(scope)
    // The arguments follow constructor order: app version code, then OS version code, then updater
    // config. Each one is cast to the type that the constructor expects at that position.
    return GetApplaunchUpdateAvailabilityUseCase(targetScope.getInstance(app.updater2.GetAppVersionCodeUseCase::class.java) as GetAppVersionCodeUseCase, targetScope.getInstance(app.updater2.GetOSVersionCodeUseCase::class.java) as GetOSVersionCodeUseCase, targetScope.getInstance(applaunch.GetApplaunchUpdaterConfigUseCase::class.java) as GetApplaunchUpdaterConfigUseCase)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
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
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
