package com.obnomex.feature.dalvitra.data.config

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DalviTraConfigImpl__Factory : Factory<DalviTraConfigImpl> {
  override fun createInstance(scope: Scope): DalviTraConfigImpl {
    // Config comes from the caller's scope. No singleton or scope flag is set, so each request
    // creates a new DalviTraConfigImpl.
    val config = getTargetScope(scope).getInstance(Config::class.java) as Config
    return DalviTraConfigImpl(config)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
