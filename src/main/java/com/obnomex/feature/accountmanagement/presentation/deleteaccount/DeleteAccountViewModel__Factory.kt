/*
 * Builds DeleteAccountViewModel through its no-argument constructor in the scope that asks for it.
 * Every flag is false, so each request gets a new view model.
 */
package com.obnomex.feature.accountmanagement.presentation.deleteaccount

import toothpick.Factory
import toothpick.Scope

class DeleteAccountViewModel__Factory : Factory<DeleteAccountViewModel> {
  override fun createInstance(scope: Scope): DeleteAccountViewModel {
    // Nothing is looked up, so the scope needs no bindings to build it.
    return DeleteAccountViewModel()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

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
