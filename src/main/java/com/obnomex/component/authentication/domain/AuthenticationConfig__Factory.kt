/*
 * Builds AuthenticationConfig for Toothpick by fetching Config and then Context from the scope it
 * is given and passing them to the constructor in that order. It reports no scope, singleton or
 * releasable annotation, and getTargetScope returns its argument, so both dependencies are
 * resolved from the caller's own scope.
 */
package com.obnomex.component.authentication.domain

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class AuthenticationConfig__Factory : Factory<com.obnomex.component.authentication.domain.AuthenticationConfig> {
  override fun createInstance(scope: Scope): com.obnomex.component.authentication.domain.AuthenticationConfig {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Config::class.java) as com.obnomex.component.config.domain.Config
    val param2 = targetScope.getInstance(Context::class.java) as android.content.Context
    return AuthenticationConfig(param1, param2)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
