/*
 * Toothpick factory that builds DefaultUpdatePromptThrottlingRepository from a Context and a
 * Config taken from the scope it is given. It declares no scope, singleton or releasable
 * annotation.
 */
package com.obnomex.feature.updater.data

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DefaultUpdatePromptThrottlingRepository__Factory : Factory<DefaultUpdatePromptThrottlingRepository> {
  override fun createInstance(scope: Scope): DefaultUpdatePromptThrottlingRepository {
    val targetScope = getTargetScope(scope)
    // Each argument is looked up by class in the target scope, which is the passed scope itself.
    // They are passed in constructor order, Context first, then Config.
    return DefaultUpdatePromptThrottlingRepository((targetScope.getInstance(android.content.Context::class.java) as android.content.Context), (targetScope.getInstance(Config::class.java) as Config))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
