/*
 * Toothpick factory that builds a new ChangeEmailFormRepository on each createInstance call,
 * resolving its ChangeEmailFormFactory and UserSupplier from the scope it receives. All annotation
 * flags are false, so the factory reports no scoping or release annotation.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import changeemail.ChangeEmailFormFactory
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

internal class ChangeEmailFormRepository__Factory : Factory<ChangeEmailFormRepository> {
  public override fun createInstance(scope: Scope): ChangeEmailFormRepository {
    val targetScope = getTargetScope(scope)
    // Lookups run in argument order and match the named constructor parameters. getTargetScope
    // returns the passed scope, so both dependencies come from it.
    val param1 = targetScope.getInstance(ChangeEmailFormFactory::class.java) as ChangeEmailFormFactory
    val param2 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
    return ChangeEmailFormRepository(
      changeEmailFormFactory = param1,
      userSupplier = param2
    )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
