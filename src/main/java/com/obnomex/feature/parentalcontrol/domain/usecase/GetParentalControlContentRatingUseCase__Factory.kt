/*
 * Supplies Toothpick with GetParentalControlContentRatingUseCase objects, each wired to a content
 * rating use case and a parental control use case taken from the requesting scope.
 */
package com.obnomex.feature.parentalcontrol.domain.usecase

import com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase
import toothpick.Factory
import toothpick.Scope

/** Toothpick's factory of [GetParentalControlContentRatingUseCase] (no annotation processor runs): a new instance in the calling scope. */
class GetParentalControlContentRatingUseCase__Factory : Factory<GetParentalControlContentRatingUseCase> {
  /**
   * Every flag is false, so Toothpick neither keeps nor releases what this factory builds.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): GetParentalControlContentRatingUseCase {
    // Both dependencies come from the same target scope, and their order matches the constructor's
    // parameters: GetContentRatingUseCase first, then GetParentalControlUseCase.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetContentRatingUseCase::class.java)
    val param2 = targetScope.getInstance(GetParentalControlUseCase::class.java)
    return GetParentalControlContentRatingUseCase(param1, param2)
  }
}
