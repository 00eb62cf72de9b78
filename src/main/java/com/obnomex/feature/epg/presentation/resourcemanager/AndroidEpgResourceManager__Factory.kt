/*
 * Makes an AndroidEpgResourceManager for Toothpick from the Context resolved in the asked scope.
 * Every call builds a new one, and all five flags answer false, so no singleton, scope or
 * releasable rule applies to it.
 */
package com.obnomex.feature.epg.presentation.resourcemanager

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidEpgResourceManager__Factory : Factory<AndroidEpgResourceManager> {
  override fun createInstance(scope: Scope): AndroidEpgResourceManager {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidEpgResourceManager(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
