/*
 * Toothpick reads the flags and then calls createInstance. getTargetScope gives back the
 * requesting scope, so Context is resolved there or in a parent of it.
 */
package com.obnomex.feature.authentication.data.completeaccount

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped, like CompleteAccountModule's binding: each injection gets a new provider on the scope's Context.
 */
class CompleteAccountResourcesProviderImpl__Factory : Factory<CompleteAccountResourcesProviderImpl> {
  override fun createInstance(scope: Scope): CompleteAccountResourcesProviderImpl {
    val targetScope = getTargetScope(scope)
    // The Context is resolved from the target scope and handed to the constructor.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return CompleteAccountResourcesProviderImpl(param1)
  }

  /**
   * Returning the given scope, not the root scope, keeps the provider in the injecting scope's
   * chain.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
