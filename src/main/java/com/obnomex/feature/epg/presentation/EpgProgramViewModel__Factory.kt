/*
 * Builds EpgProgramViewModel for the Toothpick injector. createInstance pulls the four constructor
 * dependencies from the given scope and passes them to the constructor in its parameter order.
 * getTargetScope returns the scope it receives, so each dependency resolves in the scope the
 * request came from. Every annotation flag returns false, so Toothpick neither binds the view
 * model to a scope nor keeps it as a singleton.
 */
package com.obnomex.feature.epg.presentation

import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
import com.obnomex.feature.epg.domain.usecase.GetEpgProgramBlockUseCase
import toothpick.Factory
import toothpick.Scope

class EpgProgramViewModel__Factory : Factory<EpgProgramViewModel> {
  public override fun createInstance(scope: Scope): EpgProgramViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(NavigationEventUseCase::class.java) as com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
    val param2 = targetScope.getInstance(GetEpgProgramBlockUseCase::class.java) as com.obnomex.feature.epg.domain.usecase.GetEpgProgramBlockUseCase
    val param3 = targetScope.getInstance(LayoutTaggingPlan::class.java) as com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
    val param4 = targetScope.getInstance(UpdateBookmarkUseCase::class.java) as com.obnomex.feature.bookmark.domain.UpdateBookmarkUseCase
    // Arguments are positional and must follow the constructor's order: navigation use case,
    // program block use case, tagging plan, bookmark use case.
    return EpgProgramViewModel(param1, param2, param3, param4)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
