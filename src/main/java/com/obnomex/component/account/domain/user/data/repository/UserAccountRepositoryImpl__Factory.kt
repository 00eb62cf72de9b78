/*
 * Creates a UserAccountRepositoryImpl for Toothpick, passing it the UserAccountServer resolved
 * from the scope it is injected from.
 */
package com.obnomex.component.account.domain.user.data.repository

import com.obnomex.component.account.domain.user.data.api.UserAccountServer
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped, like UserAccountModule's binding: each injection gets a new repository.
 */
internal class UserAccountRepositoryImpl__Factory : Factory<UserAccountRepositoryImpl> {
  override fun createInstance(scope: Scope): UserAccountRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UserAccountServer::class.java)
    return UserAccountRepositoryImpl(param1)
  }

  /**
   * The target is the caller's own scope, so the server comes from that scope or its parents.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The releasable flags are false as well, so the scope holds nothing to release.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
