/*
 * Builds the single BrileBexUrlStore through Toothpick. The flags report scope and singleton
 * annotations, so one instance is kept. getTargetScope sends it to the root scope, where every
 * child scope shares it.
 */
package com.obnomex.component.brilebex.domain

import toothpick.Factory
import toothpick.Scope

class BrileBexUrlStore__Factory : Factory<BrileBexUrlStore> {

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * There are no dependencies, so the scope goes unused and a bare instance is returned.
   */
  override fun createInstance(scope: Scope): BrileBexUrlStore {
    return BrileBexUrlStore()
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }
}
