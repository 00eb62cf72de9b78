/*
 * Toothpick factory that supplies DefaultFormResourceProvider, built on a Context that it resolves
 * per request.
 */
package com.obnomex.feature.form.presentation.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Creates DefaultFormResourceProvider from the Context of the requesting scope; every flag is false, so nothing is cached.
 */
public class DefaultFormResourceProvider__Factory : Factory<DefaultFormResourceProvider> {
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Resolves the Context through getTargetScope, which is the scope passed in, and then hands it
   * to the provider's constructor.
   */
  public override fun createInstance(scope: Scope): DefaultFormResourceProvider {
    val targetScope = getTargetScope(scope)
    // Fails inside Toothpick if the scope and its parents bind no Context.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return DefaultFormResourceProvider(param1)
  }
}
