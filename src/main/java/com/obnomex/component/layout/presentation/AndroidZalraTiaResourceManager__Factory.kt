/*
 * Lets Toothpick build AndroidZalraTiaResourceManager from two instances in the scope, the Android
 * Context and the LayoutConfig.
 */
package com.obnomex.component.layout.presentation

import android.content.Context
import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import toothpick.Factory
import toothpick.Scope

class AndroidZalraTiaResourceManager__Factory : Factory<AndroidZalraTiaResourceManager> {
  override fun createInstance(scope: Scope): AndroidZalraTiaResourceManager {
    val targetScope = getTargetScope(scope)
    // Both lookups use the given scope, and parent scopes serve as fallback; the values are passed
    // in the constructor's order, Context first.
    val param1 = targetScope.getInstance(Context::class.java)
    val param2 = targetScope.getInstance(LayoutConfig::class.java)
    return AndroidZalraTiaResourceManager(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All the flags are false, so no instance is kept between requests.
   */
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
