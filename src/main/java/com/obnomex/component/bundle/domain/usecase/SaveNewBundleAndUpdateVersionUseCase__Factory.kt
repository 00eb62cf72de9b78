/*
 * Builds a SaveNewBundleAndUpdateVersionUseCase for Toothpick. It pulls a SaveToFileUseCase, a
 * BundleSharedPreferencesManager and a StackTraceTaggingPlan from the given scope and passes them
 * to the constructor in that order. Every annotation query returns false, so the instance is not
 * tied to any scope.
 */
package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.managers.BundleSharedPreferencesManager
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class SaveNewBundleAndUpdateVersionUseCase__Factory : Factory<SaveNewBundleAndUpdateVersionUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SaveNewBundleAndUpdateVersionUseCase {
    val saveToFileUseCase: SaveToFileUseCase
    val bundleSharedPreferencesManager: BundleSharedPreferencesManager
    val stackTraceTaggingPlan: StackTraceTaggingPlan
    // getTargetScope returns the caller's scope unchanged, so all three lookups resolve from that
    // scope and its parents.
    getTargetScope(scope).run {
      saveToFileUseCase = getInstance(SaveToFileUseCase::class.java) as SaveToFileUseCase
      bundleSharedPreferencesManager = getInstance(BundleSharedPreferencesManager::class.java) as BundleSharedPreferencesManager
      stackTraceTaggingPlan = getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
    }
    return SaveNewBundleAndUpdateVersionUseCase(
         saveToFileUseCase
        , bundleSharedPreferencesManager
        , stackTraceTaggingPlan
    )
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
