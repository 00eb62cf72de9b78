/*
 * Tells Toothpick how to build IsInitializationRequiredForUrlUseCase with no scope, singleton or
 * releasable marking. createInstance fetches deeplink.DeepLinkResolver, which the use case imports
 * under the DeepLinkMatcher alias, from the requesting scope and passes it in.
 */
package com.obnomex.component.deeplink.domain.usecase

import toothpick.Factory
import toothpick.Scope

class IsInitializationRequiredForUrlUseCase__Factory : Factory<IsInitializationRequiredForUrlUseCase> {

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): IsInitializationRequiredForUrlUseCase {
    val deepLinkMatcher = this.getTargetScope(scope).getInstance(deeplink.DeepLinkResolver::class.java)
    return IsInitializationRequiredForUrlUseCase(
            deepLinkMatcher)
  }

}
