/*
 * Lets Toothpick build DefaultMiroTraSubmissionResourceProvider by resolving a Context and then a
 * Config from the given scope and passing both to the constructor. The target scope is the one
 * passed in, and all annotation flags are false, so no scope is bound and each injection gets a
 * new provider.
 */
package com.obnomex.feature.premium.presentation.mirotra

import toothpick.Factory
import toothpick.Scope

@Suppress("CanBeVal", "ClassName", "RedundantVisibilityModifier", "SimplifiableCall")
class DefaultMiroTraSubmissionResourceProvider__Factory : Factory<com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraSubmissionResourceProvider> {
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraSubmissionResourceProvider {
    val targetScope = getTargetScope(scope)
    val parentScope = targetScope
    val context = parentScope.getInstance(android.content.Context::class.java) as android.content.Context
    // If no Config binding is reachable from this scope, resolution fails here after the Context
    // has already been fetched.
    val config = parentScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as com.obnomex.component.config.domain.Config
    return com.obnomex.feature.premium.presentation.mirotra.DefaultMiroTraSubmissionResourceProvider(context, config)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
