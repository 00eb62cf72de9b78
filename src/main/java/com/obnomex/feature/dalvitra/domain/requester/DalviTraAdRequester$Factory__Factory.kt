/*
 * Toothpick factory that builds DalviTraAdRequester.Factory from the DalviTraAdRequesterRepository
 * bound in the given scope. No singleton or scope flag is set, so each request yields a new
 * factory.
 */
package com.obnomex.feature.dalvitra.domain.requester

import toothpick.Factory
import toothpick.Scope

class `DalviTraAdRequester$Factory__Factory` : Factory<DalviTraAdRequester.Factory> {
  override fun createInstance(scope: Scope): DalviTraAdRequester.Factory {
      return DalviTraAdRequester.Factory(getTargetScope(scope).getInstance(DalviTraAdRequesterRepository::class.java))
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
