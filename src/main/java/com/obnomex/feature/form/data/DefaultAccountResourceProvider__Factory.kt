/*
 * Toothpick factory that builds DefaultAccountResourceProvider from the Context bound in the scope
 * that injects it.
 */
package com.obnomex.feature.form.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped, like FormDataModule's binding: each injection gets a new provider on the scope's Context.
 */
class DefaultAccountResourceProvider__Factory : Factory<DefaultAccountResourceProvider> {
  override fun createInstance(scope: Scope): DefaultAccountResourceProvider {
    // getTargetScope returns the given scope unchanged, so the Context comes from the scope that
    // asked.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return DefaultAccountResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: the class is bound to no scope and no instance is cached or released.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
