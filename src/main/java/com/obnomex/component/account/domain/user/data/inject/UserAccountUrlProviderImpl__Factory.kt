package com.obnomex.component.account.domain.user.data.inject

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

/** Factory class used to create instances of {@link UserAccountUrlProviderImpl }. */
class UserAccountUrlProviderImpl__Factory : Factory<UserAccountUrlProviderImpl> {

  /** Creates an instance of {@link UserAccountUrlProviderImpl} with the given scope. */
  override fun createInstance(scope: Scope): UserAccountUrlProviderImpl {
    // Config is looked up in the incoming scope itself, because getTargetScope returns that scope
    // unchanged.
    val targetScope = getTargetScope(scope)
    val config = targetScope.getInstance(Config::class.java)
    return UserAccountUrlProviderImpl(config)
  }

  /** Returns the target scope of the factory. */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /** Returns a boolean indicating if the factory has a scope annotation. */
  override fun hasScopeAnnotation(): Boolean {
    // Every flag below is false, so this factory declares no scoping, singleton or releasable
    // behaviour.
    return false
  }

  /** Returns a boolean indicating if the factory has a releasable annotation. */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /** Returns a boolean indicating if the factory has 'provides' a releasable annotation. */
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /** Returns a boolean indicating if the factory has a singleton annotation. */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  /** Returns a boolean indicating if the factory has 'provides' a singleton annotation. */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
