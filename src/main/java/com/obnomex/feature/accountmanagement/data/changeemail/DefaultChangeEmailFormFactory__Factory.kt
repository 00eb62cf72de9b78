/*
 * Toothpick factory that builds a new DefaultChangeEmailFormFactory on each createInstance call
 * from the ChangeEmailResourceProvider bound in the given scope.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import changeemail.ChangeEmailResourceProvider
import toothpick.Factory
import toothpick.Scope

internal class DefaultChangeEmailFormFactory__Factory : Factory<DefaultChangeEmailFormFactory> {
  public override fun createInstance(scope: Scope): DefaultChangeEmailFormFactory {
    val targetScope = getTargetScope(scope)
    // Only the interface is requested, yet create casts it to DefaultChangeEmailResourceProvider,
    // so the binding must be that class or create throws ClassCastException.
    val param1 = targetScope.getInstance(ChangeEmailResourceProvider::class.java) as ChangeEmailResourceProvider
    return DefaultChangeEmailFormFactory(
      changeEmailResourceProvider = param1
    )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
