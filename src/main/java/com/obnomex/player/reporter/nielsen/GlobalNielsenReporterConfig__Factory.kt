/*
 * Toothpick factory that builds GlobalNielsenReporterConfig through its no-argument constructor,
 * with nothing resolved from the scope.
 */
package com.obnomex.player.reporter.nielsen

import toothpick.Factory
import toothpick.Scope

public class GlobalNielsenReporterConfig__Factory : Factory<GlobalNielsenReporterConfig> {
  /**
   * No singleton, scope or releasable flag is set, so the injector does not cache the instance.
   */
  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): GlobalNielsenReporterConfig {
    return GlobalNielsenReporterConfig()
  }

  /**
   * The requesting scope is returned as is.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
