/*
 * Lets Toothpick construct ParentalControlViewModel from the scope it is asked in, resolving the
 * content-rating use case and the resource provider and passing them in constructor order. No
 * singleton, releasable or scope flag is set, so getTargetScope keeps the incoming scope.
 */
package com.obnomex.feature.parentalcontrol.presentation

import com.obnomex.feature.parentalcontrol.domain.usecase.GetParentalControlContentRatingUseCase
import parentalcontrol.ParentalControlResourceProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel].
 */
public class ParentalControlViewModel__Factory : Factory<com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel {
    val targetScope = getTargetScope(scope)
    val p0 = targetScope.getInstance(GetParentalControlContentRatingUseCase::class.java) as GetParentalControlContentRatingUseCase
    // This dependency is looked up by the ParentalControlResourceProvider interface, so a binding
    // for that interface must exist in the scope, because Toothpick cannot instantiate an
    // interface by itself.
    val p1 = targetScope.getInstance(ParentalControlResourceProvider::class.java) as ParentalControlResourceProvider
    return com.obnomex.feature.parentalcontrol.presentation.ParentalControlViewModel(p0, p1)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
