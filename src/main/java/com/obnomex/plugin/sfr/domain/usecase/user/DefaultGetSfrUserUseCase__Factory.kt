/*
 * Toothpick factory for DefaultGetSfrUserUseCase: createInstance takes the Context and the error
 * reporter from the scope it receives, in constructor order, and returns a new use case on each
 * call. No annotation flag is set, and getTargetScope returns its argument, so lookups use the
 * caller's scope.
 */
package com.obnomex.plugin.sfr.domain.usecase.user

import android.content.Context
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import toothpick.Factory
import toothpick.Scope

public class DefaultGetSfrUserUseCase__Factory : Factory<DefaultGetSfrUserUseCase> {
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): DefaultGetSfrUserUseCase {
    val _scope = getTargetScope(scope)
    val param1 = _scope.getInstance(Context::class.java) as Context
    val param2 = _scope.getInstance(SfrExternalIdTaggingPlan::class.java) as SfrExternalIdTaggingPlan
    return DefaultGetSfrUserUseCase(param1, param2
        )
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
