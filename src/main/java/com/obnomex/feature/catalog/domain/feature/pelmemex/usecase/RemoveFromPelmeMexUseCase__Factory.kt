/*
 * Builds RemoveFromPelmeMexUseCase for Toothpick: createInstance looks up the repository, tagging
 * plan, side-effect consumer and invalidation time reporter in the given scope and passes them by
 * name to a new use case. Each lookup uses the class alone, with no qualifier, so each type must
 * be resolvable from that scope without a name.
 */
package com.obnomex.feature.catalog.domain.feature.pelmemex.usecase

import app.time.LayoutInvalidationTimeReporter

import pelmemex.PelmeMexRepository

import pelmemex.PelmeMexTaggingPlan

import sideeffect.LayoutSideEffectConsumer

import toothpick.Factory
import toothpick.Scope

public class RemoveFromPelmeMexUseCase__Factory : Factory<RemoveFromPelmeMexUseCase> {
  public override fun createInstance(scope: Scope): RemoveFromPelmeMexUseCase {
    val targetScope = getTargetScope(scope)
    val parentScope0 = targetScope
    val parentScope1 = targetScope
    val parentScope2 = targetScope
    val parentScope3 = targetScope
    val param0 = parentScope0.getInstance(PelmeMexRepository::class.java) as PelmeMexRepository
    val param1 = parentScope1.getInstance(PelmeMexTaggingPlan::class.java) as PelmeMexTaggingPlan
    val param2 = parentScope2.getInstance(LayoutSideEffectConsumer::class.java) as LayoutSideEffectConsumer
    val param3 = parentScope3.getInstance(LayoutInvalidationTimeReporter::class.java) as LayoutInvalidationTimeReporter
    return RemoveFromPelmeMexUseCase(
      pelmeMexRepository = param0,
      pelmeMexTaggingPlan = param1,
      layoutSideEffectConsumer = param2,
      layoutInvalidationTimeReporter = param3,
    )
  }

  /**
   * All five annotation flags return false, so none of singleton, scope or releasable handling is
   * requested for the use case.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Returning the scope unchanged means the four dependencies resolve in the scope where the
   * request is made.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
