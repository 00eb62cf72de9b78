/*
 * Lets Toothpick build TealiumConfigImpl by resolving a Config and a Context from the requesting
 * scope. They are passed in constructor order, Config first and then Context. All flag methods
 * return false, so the instance is not scoped, not a singleton and not releasable.
 */
package com.obnomex.plugin.tealium.inject

import com.obnomex.component.config.domain.Config

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class TealiumConfigImpl__Factory : Factory<TealiumConfigImpl> {
  override fun createInstance(scope: Scope): TealiumConfigImpl {
    // getTargetScope returns its argument unchanged, so both lookups run in the caller's scope.
    val targetScope = getTargetScope(scope)
    return TealiumConfigImpl(targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as Config, targetScope.getInstance(android.content.Context::class.java) as Context)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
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
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
