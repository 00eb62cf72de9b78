/*
 * Toothpick factory that builds the resource provider from the Context found in the given scope,
 * which getTargetScope returns unchanged.
 */
package com.obnomex.feature.pairing.presentation.tv.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidPairingTokenResourceProvider__Factory : Factory<AndroidPairingTokenResourceProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AndroidPairingTokenResourceProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return AndroidPairingTokenResourceProvider(
        context = param1
    )
  }

  /**
   * All five annotation flags are false, matching a class declared with none of these annotations.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
