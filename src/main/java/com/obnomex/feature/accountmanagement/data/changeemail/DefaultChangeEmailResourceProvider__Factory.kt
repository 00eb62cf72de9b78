/*
 * Toothpick reads the flags below to choose the scope to build in and whether to cache, and then
 * calls createInstance. The target here is the scope that asks, so the provider gets the Context
 * bound there or in one of its parents.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Creates DefaultChangeEmailResourceProvider from the Context of the requesting scope; every flag is false, so nothing is cached.
 */
internal class DefaultChangeEmailResourceProvider__Factory : Factory<DefaultChangeEmailResourceProvider> {
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every call builds a fresh provider over that Context. Changing getTargetScope would change
   * which Context it receives.
   */
  public override fun createInstance(scope: Scope): DefaultChangeEmailResourceProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return DefaultChangeEmailResourceProvider(param1)
  }
}
