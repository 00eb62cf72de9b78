/*
 * Toothpick factory that builds NavigationEventUseCase by fetching its context consumer and mapper
 * from the scope it is asked in. getTargetScope returns that same scope, so the dependencies come
 * from the caller's scope and not from a parent.
 */
package com.obnomex.component.navigation.domain.usecase

import com.obnomex.component.navigation.data.NavigationContextConsumer
import com.obnomex.component.navigation.domain.NavigationMapper
import toothpick.Factory
import toothpick.Scope

class NavigationEventUseCase__Factory : Factory<NavigationEventUseCase> {

  @Suppress("DEPRECATION")
  override fun createInstance(scope: Scope): NavigationEventUseCase {
    val targetScope = getTargetScope(scope)
    return NavigationEventUseCase(
        navigationContextConsumer = targetScope.getInstance(NavigationContextConsumer::class.java) as NavigationContextConsumer,
        navigationMapper = targetScope.getInstance(NavigationMapper::class.java) as NavigationMapper
    )
  }

  @Suppress("DEPRECATION")
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation check returns false, so Toothpick treats the use case as unscoped and not a
   * singleton, and creates a new one on each request.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
