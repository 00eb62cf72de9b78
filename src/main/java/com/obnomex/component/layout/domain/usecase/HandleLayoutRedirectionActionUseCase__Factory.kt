/*
 * Supplies Toothpick with a new HandleLayoutRedirectionActionUseCase: createInstance resolves its
 * single dependency, the revoke-device redirection use case, from the scope that getTargetScope
 * returns and passes it to the constructor.
 */
package com.obnomex.component.layout.domain.usecase

import app.layout5.HandleLayoutRedirectionActionForRevokeDeviceUseCase
import toothpick.Factory
import toothpick.Scope

class HandleLayoutRedirectionActionUseCase__Factory : Factory<HandleLayoutRedirectionActionUseCase> {
  override fun createInstance(scope: Scope): HandleLayoutRedirectionActionUseCase {
    val param1 = getTargetScope(scope).getInstance(HandleLayoutRedirectionActionForRevokeDeviceUseCase::class.java) as HandleLayoutRedirectionActionForRevokeDeviceUseCase
    return HandleLayoutRedirectionActionUseCase(param1)
  }
  /**
   * Returns the requesting scope unchanged, so the dependency is looked up where the request was
   * made.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * All five flags are false, so the instance is neither scoped, singleton nor releasable.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
