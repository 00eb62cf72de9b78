/*
 * Lets Toothpick build DefaultOptionalLabelResourceProvider from the Android Context found in the
 * scope.
 */
package com.obnomex.component.layout.presentation.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DefaultOptionalLabelResourceProvider__Factory : Factory<DefaultOptionalLabelResourceProvider> {
  override fun createInstance(scope: Scope): DefaultOptionalLabelResourceProvider {
    val targetScope = getTargetScope(scope)
    // The Context is looked up in the given scope first and then in its parents.
    val param1 = targetScope.getInstance(Context::class.java)
    return DefaultOptionalLabelResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All annotation checks are false, so each request gets a new provider instead of a shared one.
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
