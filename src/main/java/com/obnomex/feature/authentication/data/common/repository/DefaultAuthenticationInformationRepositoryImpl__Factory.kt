/*
 * Lets Toothpick create DefaultAuthenticationInformationRepositoryImpl by resolving its one
 * LoginDataStore dependency from the requesting scope itself, because getTargetScope returns the
 * scope unchanged. Every annotation flag returns false, so no scoping, singleton or releasable
 * behaviour is declared.
 */
package com.obnomex.feature.authentication.data.common.repository

import com.obnomex.feature.authentication.data.login.LoginDataStore
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DefaultAuthenticationInformationRepositoryImpl__Factory : Factory<DefaultAuthenticationInformationRepositoryImpl> {

  override fun createInstance(scope: Scope): DefaultAuthenticationInformationRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // This is resolved from targetScope rather than scope, so changing getTargetScope changes
    // where the dependency comes from.
    val param1 = targetScope.getInstance(LoginDataStore::class.java)
    return DefaultAuthenticationInformationRepositoryImpl(param1)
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
