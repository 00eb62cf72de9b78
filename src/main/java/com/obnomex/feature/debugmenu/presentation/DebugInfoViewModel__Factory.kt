/*
 * Builds DebugInfoViewModel for Toothpick by resolving GetDebugInfoUseCase from the scope it is
 * given. getTargetScope returns that same scope. All annotation flags are false, so every call to
 * createInstance creates a new, unscoped instance.
 */
package com.obnomex.feature.debugmenu.presentation

import com.obnomex.feature.debugmenu.domain.usecase.GetDebugInfoUseCase
import toothpick.Factory
import toothpick.Scope

public class DebugInfoViewModel__Factory : Factory<DebugInfoViewModel> {
  public override fun createInstance(scope: Scope): DebugInfoViewModel {
    val targetScope = getTargetScope(scope)
    return DebugInfoViewModel(
      targetScope.getInstance(GetDebugInfoUseCase::class.java)
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
