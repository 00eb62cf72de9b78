/*
 * Toothpick factory that builds the single BundleRepository, resolving all eight constructor
 * dependencies from the root scope by class and passing them positionally. The flags report a
 * scope annotation and a singleton annotation, with no releasable or provides annotations.
 * Together with getTargetScope returning the root scope, this tells Toothpick to keep one instance
 * bound at the root. No dependency is looked up by name, so each type must have an unnamed binding
 * reachable from the root scope.
 */
package com.obnomex.component.bundle.repository

import com.obnomex.component.bundle.domain.usecase.GetBundleFileUseCase
import com.obnomex.component.bundle.domain.usecase.RemoveOldBundlesUseCase
import com.obnomex.component.bundle.domain.usecase.SaveNewBundleAndUpdateVersionUseCase
import com.obnomex.component.bundle.managers.BundleDensityManager
import com.obnomex.component.bundle.managers.BundleSharedPreferencesManager
import injection.BundleConfig
import logging.errors.ErrorLogger
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class BundleRepository__Factory : Factory<BundleRepository> {

      override fun createInstance(scope: Scope): BundleRepository {
        // Lookups use the root scope, not the scope passed in, so bindings that exist only in
        // child scopes are not visible here.
        val targetScope = getTargetScope(scope)
        val bundleDensityManager = targetScope.getInstance(BundleDensityManager::class.java) as BundleDensityManager
        val bundleConfig = targetScope.getInstance(BundleConfig::class.java) as BundleConfig
        val bundleSharedPreferencesManager = targetScope.getInstance(BundleSharedPreferencesManager::class.java) as BundleSharedPreferencesManager
        val saveNewBundleAndUpdateVersionUseCase = targetScope.getInstance(SaveNewBundleAndUpdateVersionUseCase::class.java) as SaveNewBundleAndUpdateVersionUseCase
        val removeOldBundlesUseCase = targetScope.getInstance(RemoveOldBundlesUseCase::class.java) as RemoveOldBundlesUseCase
        val getBundleFileUseCase = targetScope.getInstance(GetBundleFileUseCase::class.java) as GetBundleFileUseCase
        val bundleTaggingPlan = targetScope.getInstance(ErrorLogger::class.java) as ErrorLogger
        val stackTraceTaggingPlan = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
        // The order of arguments must follow the constructor's parameter order.
        return BundleRepository(bundleDensityManager, bundleConfig, bundleSharedPreferencesManager, saveNewBundleAndUpdateVersionUseCase, removeOldBundlesUseCase, getBundleFileUseCase, bundleTaggingPlan, stackTraceTaggingPlan)
      }

      override fun getTargetScope(scope: Scope): Scope {
        return scope.getRootScope()
      }

      override fun hasReleasableAnnotation(): Boolean {
          return false
      }

      override fun hasScopeAnnotation(): Boolean {
          return true
      }

      override fun hasProvidesSingletonAnnotation(): Boolean {
          return false
      }

      override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
      }

      override fun hasSingletonAnnotation(): Boolean {
          return true
      }

}
