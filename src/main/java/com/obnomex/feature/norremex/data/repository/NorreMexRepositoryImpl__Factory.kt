/*
 * Builds a NorreMexRepositoryImpl for Toothpick, taking its NorreMexServer from the scope it is
 * asked in. Since the target scope is that same scope and every annotation flag is false, the
 * factory asks for no caching, so each call yields a new repository.
 */
package com.obnomex.feature.norremex.data.repository

import com.obnomex.feature.norremex.data.api.NorreMexServer
import toothpick.Factory
import toothpick.Scope

class NorreMexRepositoryImpl__Factory : Factory<NorreMexRepositoryImpl> {
  override fun createInstance(scope: Scope): NorreMexRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(NorreMexServer::class.java)
    return NorreMexRepositoryImpl(param1)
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
