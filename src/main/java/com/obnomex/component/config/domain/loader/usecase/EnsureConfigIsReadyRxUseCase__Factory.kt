/*
 * Toothpick factory that builds EnsureConfigIsReadyRxUseCase by resolving a ConfigLoader from the
 * scope it is handed. No singleton, scope or releasable flag is set, so each request for the use
 * case constructs a new instance.
 */
package com.obnomex.component.config.domain.loader.usecase

import app.config.loader.ConfigLoader
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EnsureConfigIsReadyRxUseCase__Factory : Factory<EnsureConfigIsReadyRxUseCase> {
  override fun createInstance(scope: Scope): EnsureConfigIsReadyRxUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ConfigLoader::class.java) as ConfigLoader
    return EnsureConfigIsReadyRxUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // The scope is returned unchanged because the class carries no scope annotation, so its
    // dependency resolves wherever it is requested.
    return scope
  }

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
