/*
 * Toothpick factory for CompatAlertDialogBuilderFactory. The constructor needs no dependencies, so
 * the scope is never read.
 */
package com.obnomex.shared.tv.builder

import toothpick.Factory
import toothpick.Scope

public class CompatAlertDialogBuilderFactory__Factory :
    Factory<CompatAlertDialogBuilderFactory> {
  public override fun createInstance(scope: Scope): CompatAlertDialogBuilderFactory =
      CompatAlertDialogBuilderFactory()

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so no singleton or scope caching is requested and each lookup creates a
   * new instance.
   */
  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
