/*
 * Toothpick factory that builds IxviZoViewModel from the UserSessionState and ConsentTextProvider
 * found in the given scope. Every annotation flag returns false, and the target scope is the given
 * scope itself, so this factory declares no scoping, singleton or releasable behaviour.
 */
package com.obnomex.feature.consent.account.presentation.viewmodel

import consent2.ConsentTextProvider
import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

class IxviZoViewModel__Factory : Factory<IxviZoViewModel> {
 override fun createInstance(scope: Scope): IxviZoViewModel {
    val targetScope = getTargetScope(scope)
    val userSupplier = targetScope.getInstance(UserSessionState::class.java)
    val resourceProvider = targetScope.getInstance(ConsentTextProvider::class.java)
    return IxviZoViewModel(userSupplier, resourceProvider)
  }

 override fun getTargetScope(scope: Scope): Scope {
    return scope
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

 override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

 override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
