/*
 * Builds a BundleDensityManager for Toothpick by reading a Context and a BundleConfig from the
 * scope passed to createInstance and passing them to the constructor in that order.
 */
package com.obnomex.component.bundle.managers

import android.content.Context
import injection.BundleConfig
import toothpick.Factory
import toothpick.Scope

class BundleDensityManager__Factory : Factory<BundleDensityManager> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): BundleDensityManager {
    val context: Context
    val bundleConfig: BundleConfig
    getTargetScope(scope).run {
      context = getInstance(Context::class.java) as Context
      // BundleConfig is requested by its interface type, so the scope or one of its parents must
      // hold a binding for it.
      bundleConfig = getInstance(BundleConfig::class.java) as BundleConfig
    }
    return BundleDensityManager(
         context
        , bundleConfig
    )
  }

  /**
   * All five annotation checks return false, which leaves the created instance unscoped.
   */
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
