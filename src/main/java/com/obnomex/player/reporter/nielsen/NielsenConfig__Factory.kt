/*
 * Toothpick factory that builds NielsenConfig in the root scope, so that one instance is shared
 * across child scopes.
 */
package com.obnomex.player.reporter.nielsen

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

public class NielsenConfig__Factory : Factory<NielsenConfig> {
  public override fun hasSingletonAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): NielsenConfig {
    val targetScope = getTargetScope(scope)
    return NielsenConfig(targetScope.getInstance(Config::class.java) as Config)
  }

  /**
   * The root scope is used both to resolve Config and as the owner of the cached instance.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope.rootScope
}
