/*
 * Builds CompleteAccountViewModel for the Toothpick injector by fetching its single dependency,
 * GetAccountNextStepUseCase, from the given scope. The target scope is the passed scope itself.
 * Every annotation query returns false, so no scoping, singleton or releasable handling applies to
 * the instances it creates.
 */
package com.obnomex.feature.authentication.presentation.completeaccount

import toothpick.Factory
import toothpick.Scope
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase

class CompleteAccountViewModel__Factory : Factory<CompleteAccountViewModel> {
  public override fun createInstance(scope: Scope): CompleteAccountViewModel {
    val param1 = getTargetScope(scope).getInstance(GetAccountNextStepUseCase::class.java) as GetAccountNextStepUseCase
    return CompleteAccountViewModel(param1)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
