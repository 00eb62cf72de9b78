/*
 * Builds UpdatePasswordUseCase through Toothpick from the password repository and tracker found in
 * the given scope.
 */
package com.obnomex.feature.accountmanagement.domain.usecase.changepassword

import analytics.account.AccountTracker

import toothpick.Factory
import toothpick.Scope

public class UpdatePasswordUseCase__Factory : Factory<UpdatePasswordUseCase> {
  public override fun createInstance(scope: Scope): UpdatePasswordUseCase {
    val targetScope = getTargetScope(scope)
    // Both values go only to the constructor, which keeps neither of them as a property.
    return UpdatePasswordUseCase(
      targetScope.getInstance(com.obnomex.component.account.domain.changepassword.UpdatePasswordRepository::class.java),
      targetScope.getInstance(analytics.account.AccountTracker::class.java)
    )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This and the four flag methods below all return false, so Toothpick holds no singleton, scope
   * or releasable state for this type.
   */
  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
