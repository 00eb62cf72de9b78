/*
 * Lets Toothpick build TermsOfServiceResourceProvider by resolving a Context. No scope or
 * singleton flag is set, so each request creates a new instance.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class TermsOfServiceResourceProvider__Factory : Factory<TermsOfServiceResourceProvider> {
  override fun createInstance(scope: Scope): TermsOfServiceResourceProvider {
    val parentScope = getTargetScope(scope)
    val param1 = parentScope.getInstance(Context::class.java)
    return TermsOfServiceResourceProvider(param1)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Returns the requesting scope unchanged, so a Context must be reachable from that scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
