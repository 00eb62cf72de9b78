/*
 * Lets Toothpick build TermsOfServiceViewModel by resolving its three constructor dependencies
 * from the requesting scope, in constructor order. No scope or singleton flag is set, so each
 * request yields a fresh view model.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import com.obnomex.component.flashmessage.FlashMessageConsumer
import app.marker3.Marker as PartnerLoginUseCase
import toothpick.Factory
import toothpick.Scope

class TermsOfServiceViewModel__Factory : Factory<TermsOfServiceViewModel> {
  override fun createInstance(scope: Scope): TermsOfServiceViewModel {
    val parentScope = getTargetScope(scope)
    val param1 = parentScope.getInstance(TermsOfServiceResourceProvider::class.java)
    // PartnerLoginUseCase is an import alias, so the lookup key is the aliased Marker type.
    val param2 = parentScope.getInstance(PartnerLoginUseCase::class.java)
    val param3 = parentScope.getInstance(FlashMessageConsumer::class.java)
    return TermsOfServiceViewModel(param1, param2, param3)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
