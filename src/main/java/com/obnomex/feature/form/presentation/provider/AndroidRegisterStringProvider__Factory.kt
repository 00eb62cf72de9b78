/*
 * Toothpick factory that constructs AndroidRegisterStringProvider with the Context bound in the
 * requesting scope.
 */
package com.obnomex.feature.form.presentation.provider

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped, like RegisterModule's binding: each injection gets a new provider on the scope's Context.
 */
class AndroidRegisterStringProvider__Factory : Factory<AndroidRegisterStringProvider> {
  override fun createInstance(scope: Scope): AndroidRegisterStringProvider {
    val targetScope = getTargetScope(scope)
    // Because getTargetScope returns the requesting scope itself, the Context is looked up there
    // and in its parents as Toothpick resolves it.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return AndroidRegisterStringProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With all flags false the provider belongs to no scope, so Toothpick neither caches nor
   * releases it.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
