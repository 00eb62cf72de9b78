/*
 * Creates a NotifyUpdateAvailableUseCase for Toothpick, passing the UpdaterTaggingPlan found in
 * the requesting scope as its only constructor argument. Every flag method returns false, so
 * Toothpick treats the use case as unscoped and builds a new one per request.
 */
package com.obnomex.feature.updater.domain.usecase

import app.tagging.UpdaterTaggingPlan
import toothpick.Factory
import toothpick.Scope

class NotifyUpdateAvailableUseCase__Factory : Factory<NotifyUpdateAvailableUseCase> {
  override fun createInstance(scope: Scope): NotifyUpdateAvailableUseCase {
    val targetScope = getTargetScope(scope)
    val updaterTaggingPlan = targetScope.getInstance(app.tagging.UpdaterTaggingPlan::class.java) as UpdaterTaggingPlan
    return NotifyUpdateAvailableUseCase(updaterTaggingPlan)
  }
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
