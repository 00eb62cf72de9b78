/*
 * Toothpick factory that creates FormSharedViewModel with no dependencies.
 */
package com.obnomex.feature.form.presentation

import toothpick.Factory
import toothpick.Scope

class FormSharedViewModel__Factory : Factory<FormSharedViewModel> {
  /**
   * The scope is not read, and with every flag false each injection gets a new instance.
   */
  public override fun createInstance(scope: Scope): FormSharedViewModel = FormSharedViewModel()

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
